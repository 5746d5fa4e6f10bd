/*
 * Writes the script's message to the info log under the tag "Logger".
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.utils.Log;
import com.ixbetro.shell.listener.IToCallListener;

public class LoggerListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		Log.i("Logger", s);
		return "";
	}
}
