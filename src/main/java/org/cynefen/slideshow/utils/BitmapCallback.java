/*
 * Callback interface that receives one decoded bitmap, which may be null.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;

public interface BitmapCallback {
	public void onBitmapLoaded(Bitmap bmp);
}
