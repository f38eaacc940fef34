/*
 * Delivers a finished bitmap list to the owner's listener through mainHandler, doing nothing when
 * no listener is set.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;

import java.util.List;

final class ResultRunnable implements Runnable {
	final BitmapLoadRunnable task;
	final List<Bitmap> results;

	ResultRunnable(BitmapLoadRunnable runnable, List<Bitmap> results) {
		this.task = runnable;
		this.results = results;
	}

	@Override
	public final void run() {
		if (task.owner.listener != null) {
			task.owner.listener.onLoaded(results);
		}
	}
}
