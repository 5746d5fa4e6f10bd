/*
 * Reads a recording file into memory, posts its bytes to the voice path of the configured service,
 * and treats the response text as the file's url. The game always gets exactly one RecorderData
 * call. It carries JSON with url and time on success, or an empty string on any failure.
 */
package com.ixbetro.shell.utils;

import com.ixbetro.shell.Config;
import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.listener.ToCallGame;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Uploads a recording and tells the game its url and length, or "" when it fails. The last one is
 * kept for RecorderResend.
 */
public class UploadUtil {
	public static String lastFilePath;
	public static long lastTime;

	public static void uploadRecorderFile2Server(String filePath, long time) {
		// Saved before anything can fail, so a resend can retry even an upload that never
		// succeeded.
		lastFilePath = filePath;
		lastTime = time;
		String result = "";
		try {
			File file = new File(filePath);
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			// A length of 0 turns progress off, and copy closes the file stream once it reaches
			// the end.
			HttpUtil.copy(new FileInputStream(file), data, 0, null);
			String url = HttpUtil.post(Config.instance().Service_Url + "voice/" + file.getName(), data.toByteArray());
			if (url != null) {
				result = new JSONObject().put("url", url).put("time", time).toString();
			}
		} catch (IOException | JSONException e) {
			Log.e("UploadUtil", e.toString());
		}
		IxbetroCom.callGameFunction(ToCallGame.RecorderData, result);
	}
}
