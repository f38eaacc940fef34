/*
 * Receives the bitmap list from a URI batch, or a failure notice.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;

import java.util.List;

public interface LoadCallback {
	public void onLoaded(List<Bitmap> result);
	public void onFailure();
}
