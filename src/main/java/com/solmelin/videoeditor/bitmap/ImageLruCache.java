/*
 * Bitmap LRU cache whose capacity is counted in kilobytes. Each entry weighs its row bytes times
 * its height divided by 1024, so 100 rows of 4000 bytes cost 390.
 */
package com.solmelin.videoeditor.bitmap;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

final class ImageLruCache extends LruCache<String, Bitmap> {
	ImageLruCache(ImageCache imageCache, int maxSize) {
		super(maxSize);
		cache = imageCache;
	}

	final ImageCache cache;

	// Size in kilobytes
	@Override
	protected final int sizeOf(String key, Bitmap bitmap) {
		return bitmap.getRowBytes() * bitmap.getHeight() / 1024;
	}
}
