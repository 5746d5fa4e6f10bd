/*
 * Stand-in for the speex voice recorder and the microphone (a device): it has no microphone, so
 * the file it writes holds the recording's length in ms.
 */
package com.gauss;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.SystemClock;

import java.io.FileOutputStream;
import java.io.IOException;

public class SpeexRecorder {
	private final Context context;
	private final String filePath;
	private long startTime = -1;

	public SpeexRecorder(Context context, String filePath) {
		this.context = context;
		this.filePath = filePath;
	}

	public void setRecording(boolean recording, boolean send) {
		if (recording) {
			if (context.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
				RecorderListenerRegister.raise("recorderCancel", "", "permissionError");
				return;
			}
			startTime = SystemClock.uptimeMillis();
			return;
		}
		if (startTime < 0) {
			return;
		}
		long length = SystemClock.uptimeMillis() - startTime;
		startTime = -1;
		try (FileOutputStream out = new FileOutputStream(filePath)) {
			out.write(String.valueOf(length).getBytes());
		} catch (IOException e) {
			RecorderListenerRegister.raise("recorderCancel", "", e.getMessage());
			return;
		}
		if (send) {
			RecorderListenerRegister.raise("recorderStop", filePath, Long.valueOf(length));
		} else {
			RecorderListenerRegister.raise("recorderCancel", filePath, null);
		}
	}
}
