/*
 * Asks before leaving the game, on the UI thread. An activity that does not use the default exit
 * view shows its own view instead.
 */
package com.ixbetro.shell.listener.impl;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

public class ExitListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		final BaseActivity activity = IxbetroHelper.getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The activity decides which exit view is shown: its own, or the default dialog.
				if (!activity.isShowDefaultExitView()) {
					activity.showExitView();
					return;
				}
				new AlertDialog.Builder(activity)
						.setMessage("确定退出游戏吗？")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								activity.finish();
							}
						})
						.setNegativeButton("取消", null)
						.show();
			}
		});
		return "";
	}
}
