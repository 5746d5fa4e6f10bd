/*
 * Handles a due local-notification alarm and shows a notification with its title and content.
 */
package com.ixbetro.shell.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.ixbetro.shell.utils.NotifyUtil;

/**
 * A due local notification's alarm: its title and content are shown as a notification.
 */
public class AlarmReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Intents with any other action are ignored; this must be the same action string
		// GetLocalNotificationDataListener sets.
		if ("com.ixbetro.shell.services.alarmaction".equals(intent.getAction())) {
			NotifyUtil.show(context, intent.getStringExtra("title"), intent.getStringExtra("content"));
		}
	}
}
