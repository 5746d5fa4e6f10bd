/*
 * Has the activity close its logo view and answers "".
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;

public class CloseLogoListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		IxbetroHelper.getActivity().closeLogoView();
		return "";
	}
}
