/*
 * Posted when the disk cache has no bitmap map; it reports success with a null name list.
 */
package org.cynefen.slideshow.utils;

final class CacheEmptyNotifier implements Runnable {

	final DiskCacheWriteTask task;

	CacheEmptyNotifier(DiskCacheWriteTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		task.cache.listener.onSuccess(null);
	}
}
