/*
 * Gathers screen facts the game layout needs. These are whether a navigation bar exists and when
 * it shows or hides, display heights with and without system decorations, the status bar height,
 * and a brand code used to pick a notch query. The notch queries reach vendor classes through
 * reflection or system features and fall back to false or 0 when those are absent. The fixed sizes
 * are returned as given or converted from dp.
 */
package com.ixbetro.shell.utils;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Screen sizes, the navigation bar and each vendor's documented notch query (false where the
 * vendor API is absent).
 */
public class NotchScreenUtil {
	public interface NavigationListener {
		void show();

		void hide();
	}

	public static void setNavigationListener(View decorView, final NavigationListener listener) {
		decorView.setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
			@Override
			public void onSystemUiVisibilityChange(int visibility) {
				// Only the hide-navigation bit is tested: when it is clear the bar is visible and
				// show is called, otherwise hide is called.
				if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
					listener.show();
				} else {
					listener.hide();
				}
			}
		});
	}

	public static boolean isNavigationBarExist(Context context) {
		Resources res = context.getResources();
		// A framework-internal resource looked up by name. An id of 0 means this build lacks it,
		// and the answer is then false.
		int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
		return id != 0 && res.getBoolean(id);
	}

	private static DisplayMetrics metrics(boolean real) {
		// Uses the engine activity's static context, so unlike the other queries this needs no
		// Context argument.
		WindowManager wm = (WindowManager) Cocos2dxActivity.getContext().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		if (real) {
			// getRealMetrics measures the whole display, while getMetrics leaves out area the
			// system reserves, such as a visible navigation bar. getRealHeight minus getHeight
			// therefore shows that reserved area.
			wm.getDefaultDisplay().getRealMetrics(dm);
		} else {
			wm.getDefaultDisplay().getMetrics(dm);
		}
		return dm;
	}

	public static int getRealHeight() {
		return metrics(true).heightPixels;
	}

	public static int getHeight() {
		return metrics(false).heightPixels;
	}

	public static int getStatusBarHeight(Context context) {
		Resources res = context.getResources();
		int id = res.getIdentifier("status_bar_height", "dimen", "android");
		// Returns 0 when the framework resource is missing.
		return id == 0 ? 0 : res.getDimensionPixelSize(id);
	}

	/**
	 * 1 OPPO, 2 Huawei, 3 vivo, else 0.
	 */
	public static int getDeviceBrand() {
		// Brands are matched by substring on the lowercased value, so "HONOR" also yields 2.
		String brand = Build.BRAND.toLowerCase();
		if (brand.contains("oppo")) {
			return 1;
		} else if (brand.contains("huawei") || brand.contains("honor")) {
			return 2;
		} else if (brand.contains("vivo")) {
			return 3;
		}
		return 0;
	}

	private static Object huawei(Context context, String method) throws Exception {
		Class<?> util = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
		// Calls a static no-argument method through reflection. A missing class or method throws,
		// and the callers turn that into false or 0.
		return util.getMethod(method).invoke(util);
	}

	public static boolean hasNotchInScreenAtHuawei(Context context) {
		try {
			return (Boolean) huawei(context, "hasNotchInScreen");
		} catch (Exception e) {
			return false;
		}
	}

	public static int getNotchSizeAtHuawei(Context context) {
		try {
			// Takes the second entry of the returned array.
			return ((int[]) huawei(context, "getNotchSize"))[1];
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean hasNotchInScreenAtOppo(Context context) {
		return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}

	/**
	 * OPPO documents a fixed notch height of 80 px.
	 */
	public static int getNotchSizeAtOppo() {
		return 80;
	}

	public static boolean hasNotchInScreenAtVivo(Context context) {
		try {
			Class<?> feature = context.getClassLoader().loadClass("android.util.FtFeature");
			// The flag argument is passed as given. Any reflection failure, including the class
			// being absent, answers false.
			return (Boolean) feature.getMethod("isFeatureSupport", int.class).invoke(feature, 0x00000020);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * vivo documents a notch height of 27 dp.
	 */
	public static int getNotchSizeAtVivo(Context context) {
		// 27 dp is converted to pixels by the display density and truncated: at density 2.75 that
		// is 74.25, returned as 74.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 27, context.getResources().getDisplayMetrics());
	}
}
