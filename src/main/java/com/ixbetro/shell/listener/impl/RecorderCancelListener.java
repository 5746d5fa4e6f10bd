/*
 * Stops the recording without sending it.
 */
package com.ixbetro.shell.listener.impl;

public class RecorderCancelListener extends RecorderEndListener {
	public RecorderCancelListener() {
		super(false);
	}
}
