/*
 * Posted by DownloadTask to ImageLoader's handler; it passes the decoded bitmap, which is null
 * when decoding fails, to the task's callback on that handler's thread.
 */
package com.solmelin.slideshow.gif2;

import android.graphics.Bitmap;

final class BitmapResultPoster implements Runnable {

	final DownloadTask task;
	final Bitmap bitmap;

	BitmapResultPoster(DownloadTask task, Bitmap bitmap) {
		this.task = task;
		this.bitmap = bitmap;
	}

	@Override
	public final void run() {
		if(task.callback != null) {
			task.callback.onSuccess(bitmap);
		}
	}
}
