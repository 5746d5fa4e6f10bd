/*
 * Starts the SDK login; the result arrives through LoginDelegate.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.mofang.api.MofangAPI;

public class SDKLoginListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		MofangAPI.login(IxbetroHelper.getActivity());
		return "";
	}
}
