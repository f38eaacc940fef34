/*
 * Receives a thumbnail load result and, whatever the bitmap is, posts NotifyBitmapRunnable to the
 * editor's handler so that the editor lock is notified on that thread.
 */
package com.solmelin.videoeditor.clips;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

final class LoadBitmapCallback implements BitmapCallback {
	LoadBitmapCallback(LoadBitmapRunnable task) {
		this.task = task;
	}

	public final void onBitmapLoaded(Bitmap bitmap, InputRes res) {
		if (bitmap != null)
			bitmap.isRecycled();
		this.task.player.handler.post(new NotifyBitmapRunnable(this));
	}

	final LoadBitmapRunnable task;
}
