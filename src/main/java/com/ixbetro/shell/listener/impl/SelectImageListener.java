/*
 * Lets the player pick an image from the gallery. toCall starts the picker, and onActivityResult
 * copies the chosen image into the app's files and sends the copy's path to the game through
 * GetImageNames. Nothing happens unless the activity forwards its result to this method.
 */
package com.ixbetro.shell.listener.impl;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.utils.HttpUtil;
import com.ixbetro.shell.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Opens the gallery; the picked image is copied into the app's files and its path sent to the game.
 */
public class SelectImageListener implements IToCallListener {
	/**
	 * Other activity results are ignored by matching this code.
	 */
	private static final int REQUEST_CODE = 10002;

	@Override
	public String toCall(String s) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		IxbetroHelper.getActivity().startActivityForResult(intent, REQUEST_CODE);
		return "";
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
			return;
		}
		BaseActivity activity = IxbetroHelper.getActivity();
		Uri uri = data.getData();
		// Named after the URI's last segment, so picking two images with the same segment
		// overwrites the first copy.
		File file = new File(activity.getFilesDir(), "images/" + uri.getLastPathSegment());
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			HttpUtil.copy(activity.getContentResolver().openInputStream(uri), out, 0, null);
		} catch (IOException e) {
			Log.e("SelectImageListener", e.toString());
			// A failed copy is only logged, and the game gets no answer.
			return;
		}
		IxbetroCom.callGameFunction(ToCallGame.GetImageNames, file.getPath());
	}
}
