/*
 * Runnable posted to the loader's handler to hand the finished bitmap list to the listener. It
 * does nothing when no listener is set.
 */
package org.cynefen.slideshow.utils;

import java.util.List;

final class BitmapListNotifier implements Runnable {

	final VideoImageLoadTask task;
	final List bitmaps;

	BitmapListNotifier(VideoImageLoadTask task, List bitmaps) {
		this.task = task;
		this.bitmaps = bitmaps;
	}

	@Override
	public final void run() {
		if (task.loader.listener != null)
			task.loader.listener.onLoaded(this.bitmaps);
	}
}
