/*
 * Sends the identity back through the IdentityResult script function rather than as the return
 * value, which is always "".
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallGame;

public class GetIdentityListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		IxbetroCom.callGameFunction(ToCallGame.IdentityResult, IxbetroHelper.getActivity().getIdentityId());
		return "";
	}
}
