/*
 * Stand-in for the Cocos2d-x engine's renderer: a key it is handed is logged under its tag.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxRenderer {
	/**
	 * This stub only logs, while Cocos2d-x forwards the key to native code.
	 */
	public void handleKeyDown(int keyCode) {
		Log.d("Cocos2dxRenderer", "handleKeyDown " + keyCode);
	}
}
