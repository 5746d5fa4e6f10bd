/*
 * Stops the current recording and passes the send flag to the recorder.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

/**
 * Stops the recording and sends it; RecorderCancelListener stops it without sending.
 */
public class RecorderEndListener implements IToCallListener {
	private final boolean send;

	public RecorderEndListener() {
		this(true);
	}

	protected RecorderEndListener(boolean send) {
		this.send = send;
	}

	@Override
	public String toCall(String s) {
		if (IxbetroHelper.recorderInstance != null) {
			IxbetroHelper.recorderInstance.setRecording(false, send);
			// Cleared after stopping, so a second end or cancel does nothing.
			IxbetroHelper.recorderInstance = null;
		}
		return "";
	}
}
