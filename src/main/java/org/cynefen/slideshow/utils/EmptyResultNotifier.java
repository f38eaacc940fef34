package org.cynefen.slideshow.utils;

/**
 * An empty or null image list, or a failed load, is reported as onLoaded(null), not as an empty
 * list.
 */
final class EmptyResultNotifier implements Runnable {
	final VideoImageLoadTask task;

	EmptyResultNotifier(VideoImageLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.loader.listener != null)
			task.loader.listener.onLoaded(null);
	}
}
