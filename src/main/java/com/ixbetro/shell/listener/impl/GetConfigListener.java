/*
 * Answers the game with a JSON object of the device uuid, keys, service URL, app version and game
 * name.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.Config;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GetConfigListener implements IToCallListener {
	/**
	 * Stays "" until putGameName is called.
	 */
	private String gameName = "";

	public void putGameName(String gameName) {
		this.gameName = gameName;
	}

	@Override
	public String toCall(String s) {
		Config config = Config.instance();
		try {
			// JSONObject.put with a null value removes the key, so keys missing from the manifest
			// are left out of the answer.
			return new JSONObject().put("uuid", config.uuid).put("gameKey", config.Game_Key).put("qdKey", config.QD_Key)
					.put("serviceUrl", config.Service_Url).put("version", IxbetroHelper.getVersion()).put("gameName", gameName).toString();
		} catch (JSONException e) {
			Log.e("GetConfigListener", e.toString());
			return "";
		}
	}
}
