/*
 * Schedules wake-up broadcasts to a given receiver, one per index, and cancels all of them later.
 * setAlarm uses each index as the PendingIntent request code and stores the highest index plus one
 * under "count" in private preferences. cancelAllAlarm rebuilds a matching intent for every index
 * below that count, so it must be given the same receiver class and action that setAlarm used.
 */
package com.ixbetro.shell.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * One alarm per index; the number of indexes set is kept so that every one can be cancelled.
 */
public class AlarmUtil {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("ixbetro_alarm", Context.MODE_PRIVATE);
	}

	/**
	 * The index is the request code, so each index gets its own PendingIntent. Setting an index
	 * again replaces that alarm, and FLAG_UPDATE_CURRENT swaps in the new title and content
	 * extras.
	 */
	private static PendingIntent pendingIntent(Context context, int index, Intent intent) {
		return PendingIntent.getBroadcast(context, index, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	}

	public static void setAlarm(Context context, int index, long triggerAtMillis, Class<?> receiverClass, String action, String title, String content) {
		Intent intent = new Intent(context, receiverClass).setAction(action).putExtra("title", title).putExtra("content", content);
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtMillis, pendingIntent(context, index, intent));
		// count only grows. After indexes 0, 1 and then 5 it is 6, and cancelling walks 0 to 5. A
		// negative index is never counted.
		if (index >= prefs(context).getInt("count", 0)) {
			prefs(context).edit().putInt("count", index + 1).apply();
		}
	}

	public static void cancelAllAlarm(Context context, Class<?> receiverClass, String action) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		int count = prefs(context).getInt("count", 0);
		for (int i = 0; i < count; i++) {
			// The extras can be left off here because intent matching ignores extras; action,
			// component and request code are enough to find each alarm.
			alarmManager.cancel(pendingIntent(context, i, new Intent(context, receiverClass).setAction(action)));
		}
		// Once count is removed, a further cancel loops zero times until setAlarm records new
		// indexes.
		prefs(context).edit().remove("count").apply();
	}
}
