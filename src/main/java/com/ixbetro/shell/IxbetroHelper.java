/*
 * Keeps the shared state that the listeners and delegates use: the running BaseActivity, a
 * main-thread Handler and the current voice player and recorder. init must run first, because
 * almost every other method reads the activity it stores. The user, identity and server id are
 * written into the activity here, and StepStat reads them back when it posts. Version lookup, step
 * stats, dialogs and the browser all go through the stored activity.
 */
package com.ixbetro.shell;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.gauss.SpeexPlayer;
import com.gauss.SpeexRecorder;
import com.ixbetro.components.stat.StepStat;
import com.ixbetro.shell.utils.Log;
import com.ixbetro.util.StringUtil;
import com.mofang.api.MofangAPI;

public class IxbetroHelper {
	private static BaseActivity activity;
	private static Handler handler;
	/**
	 * Set by RecorderPlayListener and cleared by RecorderPlayStopListener;
	 * AudioSensorEventListener acts only while it is non-null.
	 */
	public static SpeexPlayer speexPlayer;
	/**
	 * Set by RecorderStartListener and cleared by RecorderEndListener.
	 */
	public static SpeexRecorder recorderInstance;

	/**
	 * statData is posted, so it runs once onCreate is done and a subclass's CallBack is set.
	 */
	public static void init(final BaseActivity activity) {
		IxbetroHelper.activity = activity;
		// The handler is bound to the main looper, so runnables posted to it run on the UI thread.
		handler = new Handler(Looper.getMainLooper());
		handler.post(new Runnable() {
			@Override
			public void run() {
				activity.statData();
			}
		});
	}

	public static BaseActivity getActivity() {
		return activity;
	}

	public static Handler getHandler() {
		return handler;
	}

	public static String getVersion() {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package gives "" rather than null, which callers compare and send as it
			// is.
			return "";
		}
	}

	public static void statStepOfStartUp(StepStat.StepType step) {
		Config config = Config.instance();
		// The step is posted under its enum constant name, for example "DownloadResError".
		StepStat.save(config.Service_Url, activity, config.uuid, config.Game_Key, config.QD_Key, step.name());
	}

	public static void showForbidDialog() {
		new AlertDialog.Builder(activity)
				.setMessage("屏幕分辨率过低，无法运行游戏")
				.setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						activity.finish();
					}
				}).show();
	}

	public static void closeService() {
		// Removes every pending runnable, including statData if it has not run yet.
		handler.removeCallbacksAndMessages(null);
	}

	public static void setUser(String uId, String identityId) {
		// Later step posts send this identity through the activity's getIdentityId.
		activity.uId = uId;
		activity.identityId = identityId;
	}

	public static void setServerId(String serverId) {
		activity.serverId = serverId;
	}

	public static void openBrowser(String url) {
		// An empty URL, or one that no activity can open, ends in the same toast.
		if (!StringUtil.isEmpty(url)) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				return;
			} catch (ActivityNotFoundException e) {
				Log.e("IxbetroHelper", e.toString());
			}
		}
		MofangAPI.getCommonDelegate().showToast("无法打开浏览器", Toast.LENGTH_SHORT);
	}
}
