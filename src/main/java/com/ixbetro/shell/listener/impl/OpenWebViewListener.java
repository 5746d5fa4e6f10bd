/*
 * Shows a web page over the game and hides it again when asked. Both steps run on the UI thread,
 * and the activity's open-web flag tracks whether a page is up.
 */
package com.ixbetro.shell.listener.impl;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.listener.IToCallListener;

/**
 * Shows a page over the game; CloseGroupNotices closes it.
 */
public class OpenWebViewListener implements IToCallListener {
	private final BaseActivity activity;
	/**
	 * Only the newest view is kept, so close hides only the page from the last call.
	 */
	private WebView webView;

	public OpenWebViewListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public String toCall(final String s) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Each call builds a new WebView. The WebViewClient keeps link clicks inside this
				// view instead of opening a browser.
				webView = new WebView(activity);
				webView.setWebViewClient(new WebViewClient());
				webView.loadUrl(s);
				activity.showView(webView);
				activity.setOpenWeb(true);
			}
		});
		return "";
	}

	public void close() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.hideView(webView);
				activity.setOpenWeb(false);
			}
		});
	}
}
