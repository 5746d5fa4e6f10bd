/*
 * Checks for and installs a newer apk. checkUpdateServices fetches update.json on a worker thread
 * and keeps the parsed object. checkVersion then tells the game to show the update dialog or to
 * end the check. download saves the apk to the external cache, reports progress and errors to the
 * game, and opens the package installer. The order of calls matters: checkVersion or download
 * before the fetch finishes acts as if there were no update.
 */
package com.ixbetro.shell;

import android.content.Intent;
import android.net.Uri;

import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.utils.HttpUtil;
import com.ixbetro.shell.utils.Log;
import com.ixbetro.shell.utils.ThreadMgr;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The app update: the server's update.json ({"version":…,"url":…}) names the newest apk.
 */
public class IxbetroUpdate {
	private static JSONObject update;

	public static void checkUpdateServices() {
		// The field is cleared first, so a failed or unparseable fetch leaves null and
		// checkVersion ends the check.
		update = null;
		ThreadMgr.execute(new Runnable() {
			@Override
			public void run() {
				String answer = HttpUtil.get(Config.instance().Service_Url + "update.json");
				try {
					if (answer != null) {
						update = new JSONObject(answer);
					}
				} catch (JSONException e) {
					Log.e("IxbetroUpdate", e.toString());
				}
			}
		});
	}

	public static void checkVersion() {
		// Any difference counts, so a server version older than the installed one also offers an
		// update.
		if (update != null && !update.optString("version").equals(IxbetroHelper.getVersion())) {
			IxbetroCom.callGameFunction(ToCallGame.ShowVersionUpdateDlg, update.toString());
		} else {
			IxbetroCom.callGameFunction(ToCallGame.EndCheckUpdate, "");
		}
	}

	public static String getUrl() {
		// Gives "" when there is no update object or it has no "url".
		return update == null ? "" : update.optString("url");
	}

	public static void download() {
		IxbetroCom.callGameFunction(ToCallGame.ShowDownloadDlg, "");
		ThreadMgr.execute(new Runnable() {
			// Starts at -1, so the first percent is sent even if it is 0, and repeats of the same
			// percent are skipped.
			int sent = -1;

			@Override
			public void run() {
				BaseActivity activity = IxbetroHelper.getActivity();
				File apk = new File(activity.getExternalCacheDir(), "update.apk");
				// A failed download, including the empty URL when no update was fetched, reports
				// DownloadError.
				boolean saved = HttpUtil.download(getUrl(), apk, new HttpUtil.Progress() {
					@Override
					public void onProgress(int percent) {
						if (percent != sent) {
							sent = percent;
							IxbetroCom.callGameFunction(ToCallGame.UpdateProgress, String.valueOf(percent));
						}
					}
				});
				if (!saved) {
					IxbetroCom.callGameFunction(ToCallGame.DownloadError, "");
					return;
				}
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
				// The installer is started from the worker thread with a new-task flag.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				activity.startActivity(intent);
			}
		});
	}
}
