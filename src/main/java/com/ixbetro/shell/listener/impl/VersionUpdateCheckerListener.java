/*
 * Stores the script's string as the server id, then has IxbetroUpdate compare versions and answer
 * the game.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.IxbetroUpdate;
import com.ixbetro.shell.listener.IToCallListener;

public class VersionUpdateCheckerListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		IxbetroHelper.setServerId(s);
		IxbetroUpdate.checkVersion();
		return "";
	}
}
