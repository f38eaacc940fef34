/*
 * Posted to the cache's handler after a complete write pass, handing the list of written file
 * paths to onSuccess.
 */
package org.cynefen.slideshow.utils;

import java.util.List;

final class CacheListNotifier implements Runnable {

	final DiskCacheWriteTask task;
	final List names;

	CacheListNotifier(DiskCacheWriteTask task, List names) {
		this.task = task;
		this.names = names;
	}

	@Override
	public final void run() {
		task.cache.listener.onSuccess(this.names);
	}
}
