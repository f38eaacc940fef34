/*
 * Callback that receives the decoded image list, or null when loading yields nothing.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;

import java.util.List;

public interface BitmapListListener {
	void onLoaded(List<Bitmap> bitmaps);
}
