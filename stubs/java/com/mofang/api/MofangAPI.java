/*
 * Stand-in for the Mofang channel SDK's sign-in and billing (not rebuilt): login answers a guest
 * account kept in this stand-in's own preferences, and pay always answers unpaid unless a test
 * sets paid itself.
 */
package com.mofang.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class MofangAPI {
	public interface ICommonDelegate {
		void showToast(String text, int duration);
	}

	public interface ILoginDelegate {
		void onLoginSuccess(String uId, String identityId);

		void onLogout();
	}

	public interface IPayDelegate {
		void onPayResult(boolean paid, String order);
	}

	public static boolean paid = false;
	private static ICommonDelegate commonDelegate;
	private static ILoginDelegate loginDelegate;
	private static IPayDelegate payDelegate;

	public static void setCommonDelegate(ICommonDelegate delegate) {
		commonDelegate = delegate;
	}

	public static void setLoginDelegate(ILoginDelegate delegate) {
		loginDelegate = delegate;
	}

	public static void setPayDelegate(IPayDelegate delegate) {
		payDelegate = delegate;
	}

	public static ICommonDelegate getCommonDelegate() {
		return commonDelegate;
	}

	public static void login(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("mofang_guest", Context.MODE_PRIVATE);
		String uId = prefs.getString("uId", null);
		if (uId == null) {
			uId = UUID.randomUUID().toString();
			prefs.edit().putString("uId", uId).apply();
		}
		loginDelegate.onLoginSuccess(uId, UUID.randomUUID().toString());
	}

	public static void logout(Activity activity) {
		activity.getSharedPreferences("mofang_guest", Context.MODE_PRIVATE).edit().clear().apply();
		loginDelegate.onLogout();
	}

	public static void pay(Activity activity, String order) {
		payDelegate.onPayResult(paid, order);
	}
}
