/*
 * Posts the install stat to the server at most once for each uuid, keys and version combination.
 * isSaved checks the combination's flag and getOldVersion gives the version stored by the last
 * successful post. save builds the form on the caller's thread and posts it on a worker thread.
 * Only a non-null answer sets the flag and stores the new version, so a failed post leaves nothing
 * saved and can be retried.
 */
package com.ixbetro.components.stat;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixbetro.shell.utils.HttpUtil;
import com.ixbetro.shell.utils.ThreadMgr;

/**
 * The install stat, posted once per uuid, keys and version; the stored version is the old one of
 * the next install.
 */
public class InstalledStat {
	private static SharedPreferences prefs(Context ctx) {
		return ctx.getSharedPreferences("ixbetro_installed_stat", Context.MODE_PRIVATE);
	}

	public static boolean isSaved(Context ctx, String uuid, String gameKey, String qdKey, String version) {
		// The flag key is the plain concatenation, so uuid "ab" with gameKey "c" and uuid "a" with
		// gameKey "bc" share one flag.
		return prefs(ctx).getBoolean(uuid + gameKey + qdKey + version, false);
	}

	public static String getOldVersion(Context ctx) {
		return prefs(ctx).getString("version", "");
	}

	public static void save(final String serviceUrl, Context ctx, final String uuid, final String gameKey, final String qdKey, final String version, int installStat, String oldVersion) {
		final SharedPreferences prefs = prefs(ctx);
		final String form = HttpUtil.form("uuid", uuid, "gameKey", gameKey, "qdKey", qdKey, "version", version,
				"installStat", String.valueOf(installStat), "oldVersion", oldVersion);
		ThreadMgr.execute(new Runnable() {
			@Override
			public void run() {
				if (HttpUtil.post(serviceUrl + "stat/install", form.getBytes()) != null) {
					prefs.edit().putBoolean(uuid + gameKey + qdKey + version, true).putString("version", version).apply();
				}
			}
		});
	}
}
