/*
 * Result of ImageLoader.load: onSuccess with the decoded bitmap, onFailure when the download
 * throws.
 */
package com.solmelin.slideshow.gif2;

import android.graphics.Bitmap;

public interface ImageLoadCallback {
	public void onFailure();
	public void onSuccess(Bitmap bm);
}
