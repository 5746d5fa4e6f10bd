/*
 * Performs blocking HTTP GETs and form POSTs, and streams downloads to files. get and post gather
 * the response in memory and decode it as UTF-8, while download writes straight to a file. All of
 * them go through transfer, which opens the connection, sends any body and accepts only status
 * 200. It then hands the response stream to copy and always disconnects afterwards.
 */
package com.ixbetro.shell.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Blocking HTTP calls, to be run off the main thread. get and post answer null on failure.
 */
public class HttpUtil {
	/**
	 * Called on the thread that runs the download, with values from 0 to 100.
	 */
	public interface Progress {
		void onProgress(int percent);
	}

	/**
	 * Form text of key, value pairs, each url-encoded.
	 */
	public static String form(String... keyValues) {
		StringBuilder form = new StringBuilder();
		try {
			// Arguments alternate key and value, and only values are encoded, so form("a", "x y")
			// gives a=x+y. An odd count throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < keyValues.length; i += 2) {
				form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
			}
		} catch (UnsupportedEncodingException e) {
			Log.e("HttpUtil", e.toString());
		}
		return form.toString();
	}

	public static String get(String url) {
		return request(url, null);
	}

	public static String post(String url, byte[] body) {
		return request(url, body);
	}

	private static String request(String url, byte[] body) {
		ByteArrayOutputStream result = new ByteArrayOutputStream();
		return transfer(url, body, result, null) ? new String(result.toByteArray(), StandardCharsets.UTF_8) : null;
	}

	/**
	 * Saves url into file, reporting the percent done when the length is known.
	 */
	public static boolean download(String url, File file, Progress progress) {
		// The file is created before the request is made, so a failed transfer still leaves it
		// behind, empty or partial.
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			return transfer(url, null, out, progress);
		} catch (IOException e) {
			Log.e("HttpUtil", file + " " + e);
			return false;
		}
	}

	private static boolean transfer(String url, byte[] body, OutputStream out, Progress progress) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			// A non-null body turns the call into a POST that is always labelled as form data,
			// even when the bytes are not form text.
			if (body != null) {
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream request = conn.getOutputStream();
				request.write(body);
				request.close();
			}
			// Any status other than 200 counts as failure, and the body is never read.
			if (conn.getResponseCode() != 200) {
				return false;
			}
			// getContentLength is -1 when the server sends no length, and that turns progress
			// reporting off in copy.
			copy(conn.getInputStream(), out, conn.getContentLength(), progress);
			return true;
		} catch (IOException e) {
			Log.e("HttpUtil", url + " " + e);
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	public static void copy(InputStream in, OutputStream out, long length, Progress progress) throws IOException {
		byte[] buffer = new byte[8192];
		long done = 0;
		int n;
		// The loop stops when read returns -1 at end of stream. The buffer is never empty, so a
		// read of 0 does not occur.
		while ((n = in.read(buffer)) > 0) {
			out.write(buffer, 0, n);
			done += n;
			if (progress != null && length > 0) {
				// With length 20000, the first 8192-byte read reports 40: 819200 / 20000 = 40.96,
				// truncated.
				progress.onProgress((int) (done * 100 / length));
			}
		}
		// Only the input is closed; the caller owns out.
		in.close();
	}
}
