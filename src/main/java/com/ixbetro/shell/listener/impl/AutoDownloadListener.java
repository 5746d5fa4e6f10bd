/*
 * Starts the apk download from IxbetroUpdate and answers "" at once.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroUpdate;
import com.ixbetro.shell.listener.IToCallListener;

public class AutoDownloadListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		IxbetroUpdate.download();
		return "";
	}
}
