/*
 * Keeps one lazily created cached thread pool. Both methods synchronize on the class, so creation
 * and shutdown never race.
 */
package com.ixbetro.shell.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background work; onDestroy shuts it down and the next use makes a new one.
 */
public class ThreadMgr {
	private static ExecutorService pool;

	public static synchronized void execute(Runnable runnable) {
		if (pool == null) {
			pool = Executors.newCachedThreadPool();
		}
		pool.execute(runnable);
	}

	public static synchronized void onDestroy() {
		if (pool != null) {
			// shutdown lets queued and running tasks finish but refuses new ones. Clearing the
			// field lets a later execute start a fresh pool.
			pool.shutdown();
			pool = null;
		}
	}
}
