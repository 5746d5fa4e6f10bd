/*
 * Routes voice playback by the proximity sensor. While a player exists, a near reading turns off
 * the speaker, sets in-call mode and tells the game AudioInCall. A far reading restores normal
 * mode with the speaker and tells the game AudioNormal. It uses the activity's proximity sensor
 * and audio manager.
 */
package com.ixbetro.shell.services;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.media.AudioManager;

import com.ixbetro.shell.BaseActivity;
import com.ixbetro.shell.IxbetroCom;
import com.ixbetro.shell.IxbetroHelper;
import com.ixbetro.shell.listener.ToCallGame;

/**
 * While a voice plays, near moves the sound to the earpiece and far back to the speaker.
 */
public class AudioSensorEventListener implements SensorEventListener {
	private final BaseActivity activity;

	public AudioSensorEventListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		if (IxbetroHelper.speexPlayer == null) {
			// With no player, sensor readings change nothing.
			return;
		}
		// A proximity sensor reports distance in values[0], and any reading below the maximum
		// range counts as near, so a sensor that only reports 0 or its maximum still works.
		if (event.values[0] < activity.mProximiny.getMaximumRange()) {
			activity.audioManager.setSpeakerphoneOn(false);
			activity.audioManager.setMode(AudioManager.MODE_IN_CALL);
			IxbetroCom.callGameFunction(ToCallGame.AudioInCall, "");
		} else {
			activity.audioManager.setMode(AudioManager.MODE_NORMAL);
			activity.audioManager.setSpeakerphoneOn(true);
			IxbetroCom.callGameFunction(ToCallGame.AudioNormal, "");
		}
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
