/*
 * LRU memory cache of bitmaps by string key whose entries are counted in kilobytes, so maxSize is
 * a kilobyte budget.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

// 该类的sizeOf方法用于计算缓存空间
final class BitmapLruCache extends LruCache<String, Bitmap> {
	final BitmapCache loader;

	BitmapLruCache(BitmapCache loader, int maxSize) {
		super(maxSize);
		this.loader = loader;
	}

	@Override
	protected final int sizeOf(String key, Bitmap value) {
		// A 1000x1000 ARGB_8888 bitmap has 4000 row bytes, giving 4000*1000/1024 = 3906.
		return value.getRowBytes() * value.getHeight() / 1024;
	}
}
