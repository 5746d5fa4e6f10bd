/*
 * Uploads the last recorded file again, with its stored time, on a worker thread; it does nothing
 * if no file is stored.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.utils.ThreadMgr;
import com.ixbetro.shell.utils.UploadUtil;

public class RecorderResendListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		if (UploadUtil.lastFilePath != null) {
			ThreadMgr.execute(new Runnable() {
				@Override
				public void run() {
					UploadUtil.uploadRecorderFile2Server(UploadUtil.lastFilePath, UploadUtil.lastTime);
				}
			});
		}
		return "";
	}
}
