/*
 * Ignores the loaded bitmap and resource and only posts NotifyStringRunnable to the editor's
 * handler, which notifies the editor lock.
 */
package com.solmelin.videoeditor.clips;

import android.graphics.Bitmap;

import com.solmelin.videoeditor.bitmap.BitmapCallback;
import com.solmelin.videoeditor.resouce.InputRes;

final class LoadStringCallback implements BitmapCallback {
	LoadStringCallback(LoadStringRunnable task) {
		this.task = task;
	}

	public final void onBitmapLoaded(Bitmap bitmap, final InputRes res) {
		this.task.player.handler.post(new NotifyStringRunnable(this));
	}

	final LoadStringRunnable task;
}
