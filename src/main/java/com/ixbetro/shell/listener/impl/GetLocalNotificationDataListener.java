/*
 * Schedules one alarm for each notification item, at the current time plus its delay.
 * AlarmReceiver later shows each alarm's title and content.
 */
package com.ixbetro.shell.listener.impl;

import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.services.AlarmReceiver;
import com.ixbetro.shell.utils.AlarmUtil;
import com.ixbetro.shell.utils.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's local notifications, [{"time":seconds from now,"title":…,"content":…}]: one alarm each.
 */
public class GetLocalNotificationDataListener implements IToCallListener {
	@Override
	public String toCall(String s) {
		try {
			JSONArray items = new JSONArray(s);
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				// The item index is passed as the alarm's id; a time of 60 gives now + 60 × 1000
				// ms.
				AlarmUtil.setAlarm(IxbetroHelper.getActivity(), i, System.currentTimeMillis() + item.getLong("time") * 1000,
						AlarmReceiver.class, "com.ixbetro.shell.services.alarmaction", item.optString("title"), item.optString("content"));
			}
		} catch (JSONException e) {
			Log.e("GetLocalNotificationDataListener", e.toString());
		}
		return "";
	}
}
