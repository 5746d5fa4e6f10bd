/*
 * Stand-in for the Cocos2d-x bridge into the game's Lua script: what the game receives is logged
 * as "name value" under the tag Cocos2dxLuaJavaBridge.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	/**
	 * This stub only logs and returns 0, while Cocos2d-x calls into Lua.
	 */
	public static int callLuaGlobalFunctionWithString(String name, String value) {
		Log.d("Cocos2dxLuaJavaBridge", name + " " + value);
		return 0;
	}
}
