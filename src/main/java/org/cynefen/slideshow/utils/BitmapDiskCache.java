/*
 * Keeps one shared instance that writes a map of bitmaps to disk on a single worker thread.
 * Callers run init(), then setup() with the map, format and markers, then submitWrite().
 * submitWrite() queues a DiskCacheWriteTask that reads these package-private fields. release()
 * drops the instance, so getInstance() returns null until init() runs again.
 */
package org.cynefen.slideshow.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BitmapDiskCache {
	Map<String, Bitmap> bitmaps;
	Map<String, String> paths;
	Bitmap.CompressFormat format;
	CacheSaveListener listener;
	/**
	 * Created with the instance, so write results posted here run on the looper of the thread that
	 * constructed it.
	 */
	final Handler handler = new Handler();

	private static BitmapDiskCache instance;
	private Context context;
	private ExecutorService executor;

	public static BitmapDiskCache getInstance() {
		return instance;
	}

	public static void init() {
		if (instance == null) {
			instance = new BitmapDiskCache();
		}

		if (instance.executor != null) {
			// Re-initializing stops the earlier executor and empties the earlier map before a new
			// executor is started.
			instance.shutdownAndClear();
		}

		// A single thread means queued writes run one after another, in submit order.
		instance.executor = Executors.newFixedThreadPool(1);
	}

	public static void release() {
		if (instance != null) {
			instance.shutdownAndClear();
		}

		instance = null;
	}

	private void shutdownAndClear() {
		if (executor != null) {
			executor.shutdown();
		}

		context = null;

		if (bitmaps != null) {
			bitmaps.clear();
		}

		bitmaps = null;
	}

	public final void setup(Context context, Map<String, Bitmap> bitmaps,
			Bitmap.CompressFormat format, Map<String, String> names) {
		this.bitmaps = bitmaps;
		this.context = context;
		this.format = format;
		this.paths = names;
	}

	public final void submitWrite() {
		executor.submit(new DiskCacheWriteTask(this));
	}
}
