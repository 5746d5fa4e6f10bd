/*
 * Stops and clears the current player, if one exists.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

public class RecorderPlayStopListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		if (IxbetroHelper.speexPlayer != null) {
			IxbetroHelper.speexPlayer.stop();
			IxbetroHelper.speexPlayer = null;
		}
		return "";
	}
}
