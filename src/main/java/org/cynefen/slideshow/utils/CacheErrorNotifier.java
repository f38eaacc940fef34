/*
 * Posted to the cache's handler to pass an exception raised while writing bitmaps to the save
 * listener's onError.
 */
package org.cynefen.slideshow.utils;

final class CacheErrorNotifier implements Runnable {

	final DiskCacheWriteTask task;
	final Exception error;

	CacheErrorNotifier(DiskCacheWriteTask task, Exception error) {
		this.task = task;
		this.error = error;
	}

	@Override
	public final void run() {
		task.cache.listener.onError(error);
	}
}
