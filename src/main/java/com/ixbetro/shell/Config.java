/*
 * Holds the settings the shell posts and hands to the game, built once on first use. The device
 * uuid is read from private preferences and made and stored only if it is missing, so it stays the
 * same across launches. Game_Key, QD_Key and Service_Url come from the application's manifest
 * meta-data.
 */
package com.ixbetro.shell;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixbetro.shell.utils.Log;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.UUID;

/**
 * The device's uuid (made once and kept) and the keys and server url from the manifest's meta-data.
 */
public class Config {
	private static Config instance;
	public String uuid;
	public String Game_Key;
	public String QD_Key;
	public String Service_Url;

	/**
	 * Synchronized, so two threads calling first at once still build only one Config.
	 */
	public static synchronized Config instance() {
		if (instance == null) {
			// The cocos2d-x activity's context must be set before the first call.
			instance = new Config(Cocos2dxActivity.getContext().getApplicationContext());
		}
		return instance;
	}

	private Config(Context context) {
		SharedPreferences prefs = context.getSharedPreferences("ixbetro_config", Context.MODE_PRIVATE);
		uuid = prefs.getString("uuid", null);
		if (uuid == null) {
			uuid = UUID.randomUUID().toString();
			prefs.edit().putString("uuid", uuid).apply();
		}
		try {
			Bundle meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
			Game_Key = meta.getString("Game_Key");
			QD_Key = meta.getString("QD_Key");
			Service_Url = meta.getString("Service_Url");
		} catch (PackageManager.NameNotFoundException e) {
			Log.e("Config", e.toString());
		}
	}
}
