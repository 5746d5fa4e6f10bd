/*
 * A static map from each ToCallShell type to its listener. registerAll fills it by creating,
 * through reflection, the class that each type names. It must run before the game calls into the
 * shell, because IxbetroCom answers "" for any type without a listener.
 */
package com.ixbetro.shell.listener;

import com.ixbetro.shell.utils.Log;

import java.util.HashMap;
import java.util.Map;

public class ToCallShellListenerRegister {
	private static final Map<ToCallShell, IToCallListener> listeners = new HashMap<ToCallShell, IToCallListener>();

	public static void registerToCallShell(ToCallShell type, IToCallListener listener) {
		// A second registration for the same type replaces the first.
		listeners.put(type, listener);
	}

	/**
	 * One instance of each listener class that ToCallShell names; calls with no class get none.
	 */
	public static void registerAll() {
		for (ToCallShell type : ToCallShell.values()) {
			if (type.clazz != null) {
				try {
					// A class without an accessible no-argument constructor throws here; the error
					// is only logged, and the type stays unregistered unless registerToCallShell
					// is called for it.
					registerToCallShell(type, type.clazz.getDeclaredConstructor().newInstance());
				} catch (Exception e) {
					Log.e("ToCallShellListenerRegister", type + " " + e);
				}
			}
		}
	}

	public static IToCallListener getCallShell(ToCallShell type) {
		return listeners.get(type);
	}

	public static void clearListener() {
		listeners.clear();
	}
}
