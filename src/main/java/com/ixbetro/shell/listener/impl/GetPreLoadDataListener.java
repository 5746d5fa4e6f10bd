/*
 * Returns PreLoad's last JSON, or "" if PreLoad.exe has not filled it.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.PreLoad;
import com.ixbetro.shell.listener.IToCallListener;

public class GetPreLoadDataListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		return PreLoad.json;
	}
}
