package com.solmelin.instafilter.filter;

import android.graphics.Bitmap;

import com.solmelin.lib.filter.callback.FilterCallback;
import com.solmelin.lib.resource.BitmapCallback;

/**
 * Hands a filtered thumbnail on to the listener that asked for it.
 */
final class ThumbnailDelivery implements FilterCallback {
	final BitmapCallback listener;

	ThumbnailDelivery(BitmapCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void onResult(Bitmap outputImage) {
		listener.onBitmapLoaded(outputImage);
	}
}
