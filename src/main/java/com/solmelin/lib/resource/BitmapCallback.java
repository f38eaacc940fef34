package com.solmelin.lib.resource;

import android.graphics.Bitmap;

/**
 * Handle callback operation for bitmap loading.
 * 
 */

public interface BitmapCallback {

	/**
	 * Receives the bitmap that a load produced.
	 */
	public void onBitmapLoaded(Bitmap bitmap);

}
