/*
 * Turns the activity's loadData() Bundle into a JSON object string once, so GetPreLoadDataListener
 * can hand it to the game later. The string is "" when the activity preloads nothing.
 */
package com.ixbetro.shell;

import android.os.Bundle;

import com.ixbetro.shell.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the game activity's loadData() as JSON for GetPreLoadData, or "" when it preloads nothing.
 */
public class PreLoad {
	public static String json = "";

	public static void exe() {
		BaseActivity activity = IxbetroHelper.getActivity();
		// Reset first, so a run with isLoadData false does not keep an earlier run's JSON.
		json = "";
		if (activity.isLoadData) {
			Bundle data = activity.loadData();
			JSONObject obj = new JSONObject();
			try {
				for (String key : data.keySet()) {
					// wrap converts nested values to their JSON forms; an exception stops the loop
					// and keeps the keys added so far.
					obj.put(key, JSONObject.wrap(data.get(key)));
				}
			} catch (JSONException e) {
				Log.e("PreLoad", e.toString());
			}
			json = obj.toString();
		}
	}
}
