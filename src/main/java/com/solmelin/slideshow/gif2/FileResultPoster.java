/*
 * Delivers FileLoadTask's bitmap, possibly null, to its callback on the loader's handler thread; a
 * null callback is skipped.
 */
package com.solmelin.slideshow.gif2;

import android.graphics.Bitmap;

final class FileResultPoster implements Runnable{

	final FileLoadTask task;
	final Bitmap bitmap;

	FileResultPoster(FileLoadTask task, Bitmap bitmap) {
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
