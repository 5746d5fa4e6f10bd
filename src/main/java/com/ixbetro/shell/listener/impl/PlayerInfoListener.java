/*
 * Reads the "serverId" field from the player info JSON and stores it for later step posts.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerInfoListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		try {
			IxbetroHelper.setServerId(new JSONObject(s).getString("serverId"));
		} catch (JSONException e) {
			// Bad JSON or a missing field is only logged, and the old server id stays.
			Log.e("PlayerInfoListener", e.toString());
		}
		return "";
	}
}
