/*
 * Callback that receives one loaded bitmap, which is null when loading failed.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;

public interface BitmapListener {
	void onLoaded(Bitmap bitmap);
}
