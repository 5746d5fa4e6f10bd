/*
 * Stand-in for the speex voice player (a device): a recording plays and ends at once.
 */
package com.gauss;

import java.io.File;

public class SpeexPlayer {
	private final String filePath;
	private boolean playing = false;

	public SpeexPlayer(String filePath) {
		this.filePath = filePath;
	}

	public void startPlay() {
		if (!new File(filePath).isFile()) {
			RecorderListenerRegister.raise("playError", filePath, null);
			return;
		}
		playing = true;
		RecorderListenerRegister.raise("playStart", filePath, null);
		stop();
	}

	public void stop() {
		if (playing) {
			playing = false;
			RecorderListenerRegister.raise("playStop", filePath, null);
		}
	}
}
