/*
 * Starts a new voice recording into the cache and keeps the recorder for RecorderEndListener.
 */
package com.ixbetro.shell.listener.impl;

import com.gauss.SpeexRecorder;
import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;

import java.io.File;

public class RecorderStartListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		// Playback is stopped through the registry first, which needs RecorderPlayStop to be
		// registered.
		ToCallShellListenerRegister.getCallShell(ToCallShell.RecorderPlayStop).toCall(s);
		BaseActivity activity = IxbetroHelper.getActivity();
		// The file is named by the current millisecond time, so each recording gets its own file.
		File file = new File(activity.getCacheDir(), System.currentTimeMillis() + ".spx");
		IxbetroHelper.recorderInstance = new SpeexRecorder(activity, file.getPath());
		// Starts recording; the false send flag only matters when recording stops.
		IxbetroHelper.recorderInstance.setRecording(true, false);
		return "";
	}
}
