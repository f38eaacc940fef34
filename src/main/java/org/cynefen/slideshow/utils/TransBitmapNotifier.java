/*
 * Posted to the loader's handler to deliver the single loaded bitmap, possibly null, to the
 * listener when one is set.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;

final class TransBitmapNotifier implements Runnable {

	final TransImageLoadTask task;
	final Bitmap bitmap;

	TransBitmapNotifier(TransImageLoadTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		if (task.loader.listener != null)
			task.loader.listener.onLoaded(this.bitmap);
	}

}
