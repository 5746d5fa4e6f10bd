/*
 * Answers the app's version name, or "" if the lookup fails.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

public class GetVersionListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		return IxbetroHelper.getVersion();
	}
}
