/*
 * Plays a voice file on a worker thread. A URL is downloaded first, and if that fails the game
 * gets DownloadRecorderFailed with the URL.
 */
package com.ixbetro.shell.listener.impl;

import com.gauss.SpeexPlayer;
import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.utils.HttpUtil;
import com.ixbetro.shell.utils.ThreadMgr;

import java.io.File;

/**
 * Plays a recording; one given by URL is first downloaded into the cache.
 */
public class RecorderPlayListener implements IToCallListener {
	@Override
	public String toCall(final String s) {
		ThreadMgr.execute(new Runnable() {
			@Override
			public void run() {
				String path = s;
				// The "http" prefix also matches https URLs.
				if (s.startsWith("http")) {
					// One fixed cache name, so each download overwrites the last one.
					File file = new File(IxbetroHelper.getActivity().getCacheDir(), "play.spx");
					if (!HttpUtil.download(s, file, null)) {
						IxbetroCom.callGameFunction(ToCallGame.DownloadRecorderFailed, s);
						return;
					}
					path = file.getPath();
				}
				// A non-null speexPlayer also makes the proximity sensor switch audio routes.
				IxbetroHelper.speexPlayer = new SpeexPlayer(path);
				IxbetroHelper.speexPlayer.startPlay();
			}
		});
		return "";
	}
}
