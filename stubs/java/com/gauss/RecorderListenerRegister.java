/*
 * Stand-in for the speex voice library's listener register: its recorder and player raise their
 * events through raise().
 */
package com.gauss;

import com.gauss.listener.IRecorderListener;

import java.util.HashMap;
import java.util.Map;

public class RecorderListenerRegister {
	private static final Map<String, IRecorderListener> listeners = new HashMap<String, IRecorderListener>();

	public static void registerListener(String event, IRecorderListener listener) {
		listeners.put(event, listener);
	}

	public static void unregisterListenerAll() {
		listeners.clear();
	}

	static void raise(String event, String filePath, Object code) {
		IRecorderListener listener = listeners.get(event);
		if (listener != null) {
			listener.recorder(event, filePath, code);
		}
	}
}
