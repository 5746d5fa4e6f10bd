/*
 * Closes the page shown by OpenWebView. It needs the listener registered for OpenWebView to be an
 * OpenWebViewListener instance, and that instance must be the one that opened the page.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;
import com.ixbetro.shell.listener.IToCallListener;

public class CloseGroupNoticesListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		((OpenWebViewListener) ToCallShellListenerRegister.getCallShell(ToCallShell.OpenWebView)).close();
		return "";
	}
}
