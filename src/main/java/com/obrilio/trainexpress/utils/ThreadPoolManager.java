package com.obrilio.trainexpress.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The one thread pool that runs the SOAP requests off the UI thread.
 */
public class ThreadPoolManager {
	private static final ThreadPoolManager instance = new ThreadPoolManager();
	private final ExecutorService pool = Executors.newCachedThreadPool();

	public static ThreadPoolManager getInstance() {
		return instance;
	}

	public void addExecuteTask(Runnable task) {
		pool.execute(task);
	}
}
