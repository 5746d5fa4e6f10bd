/*
 * Shows the SDK's toasts on the UI thread of the current activity, so callers on worker or GL
 * threads can use it.
 */
package com.ixbetro.shell.delegate;

import android.widget.Toast;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.IxbetroHelper;
import com.mofang.api.MofangAPI;

public class CommonDelegate implements MofangAPI.ICommonDelegate {
	@Override
	public void showToast(final String text, final int duration) {
		final BaseActivity activity = IxbetroHelper.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(activity, text, duration).show();
			}
		});
	}
}
