/*
 * Posts a notification that opens the app's launcher activity, and clears all of the app's
 * notifications. show creates the channel on Android O and later, where notifications need one,
 * and builds without a channel on older releases.
 */
package com.ixbetro.shell.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class NotifyUtil {
	private static NotificationManager manager(Context context) {
		return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	public static void clearAllNotification(Context context) {
		manager(context).cancelAll();
	}

	/**
	 * A notification that opens the app when touched.
	 */
	public static void show(Context context, String title, String content) {
		NotificationManager manager = manager(context);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The channel id is fixed, and its visible name is taken from this notification's
			// title.
			manager.createNotificationChannel(new NotificationChannel("ixbetro", title, NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, "ixbetro");
		} else {
			builder = new Notification.Builder(context);
		}
		// Every notification uses request code 0 for its content intent, which always targets the
		// same launch intent.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		builder.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(title)
				.setContentText(content)
				.setAutoCancel(true)
				.setContentIntent(PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
		// The id is the current time truncated to int, so notifications posted in different
		// milliseconds do not replace each other.
		manager.notify((int) System.currentTimeMillis(), builder.build());
	}
}
