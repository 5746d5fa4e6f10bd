/*
 * Stand-in for the speex voice library's event listener.
 */
package com.gauss.listener;

public interface IRecorderListener {
	void recorder(String event, String filePath, Object code);
}
