/*
 * Connects the game's script and the shell in both directions. callShellFunction maps a call name
 * to a ToCallShell type, then to the listener registered for it, and returns that listener's
 * answer. callGameFunction queues a Lua global function call on the GL thread, so Java code on any
 * thread can reach the script.
 */
package com.ixbetro.shell;

import com.ixbetro.shell.listener.IToCallListener;
import com.ixbetro.shell.listener.ToCallGame;
import com.ixbetro.shell.listener.ToCallShell;
import com.ixbetro.shell.listener.ToCallShellListenerRegister;
import com.ixbetro.shell.utils.Log;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

/**
 * The game's calls into the shell by name, and the shell's calls into the game's script.
 */
public class IxbetroCom {
	/**
	 * An unknown name, or one with no registered listener, answers "".
	 */
	public static String callShellFunction(String callName, String param) {
		ToCallShell type = ToCallShell.getCallType(callName);
		// A name that getCallType cannot match gives a null type, which is treated like a missing
		// listener.
		IToCallListener listener = type == null ? null : ToCallShellListenerRegister.getCallShell(type);
		if (listener == null) {
			Log.e("IxbetroCom", "no listener for " + callName);
			return "";
		}
		return listener.toCall(param);
	}

	public static void callGameFunction(final String name, final String param) {
		// The call is queued, so it returns before the Lua function has run.
		IxbetroHelper.getActivity().runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(name, param);
			}
		});
	}

	public static void callGameFunction(ToCallGame name, String param) {
		// The enum's value is the name of the Lua global function that is called.
		callGameFunction(name.getValue(), param);
	}
}
