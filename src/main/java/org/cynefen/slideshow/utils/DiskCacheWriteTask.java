/*
 * Writes each bitmap in the shared cache's map to a file whose path is its key, then posts the
 * outcome to the cache's handler. With no map it reports success with null names. Otherwise it
 * compresses each live bitmap at quality 100 in the cache's format, records the key, and recycles
 * the bitmap when its marker reads Recycle.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 
 * 此处只是用来把Map里的Bitmap写入磁盘中!
 */
final class DiskCacheWriteTask implements Runnable {
	final BitmapDiskCache cache;

	DiskCacheWriteTask(BitmapDiskCache cache) {
		this.cache = cache;
	}

	@Override
	public final void run() {
		// Without a map and without a listener, the task does nothing at all.
		if (cache.bitmaps == null) {
			if (cache.listener != null) {
				cache.handler.post(new CacheEmptyNotifier(this));
			}
		} else {
			FileOutputStream fos = null;
			Exception error = null;

			try {
				String key = null;
				Bitmap bitmap = null;
				ByteArrayOutputStream baos = null;

				Iterator iterator = cache.bitmaps.keySet().iterator();
				List names = new ArrayList();

				byte buffer[] = null;
				while (iterator.hasNext()) {
					// The key is the target file path, so its directory must already exist.
					// Otherwise FileOutputStream throws, the remaining bitmaps are skipped, and
					// the pass ends in onError.
					key = iterator.next().toString();

					bitmap = cache.bitmaps.get(key);
					// Null or already recycled entries are skipped and left out of the reported
					// names.
					if (bitmap != null && !bitmap.isRecycled()) {
						baos = new ByteArrayOutputStream();
						// 压缩为PNG格式图片后写出去
						bitmap.compress(cache.format, 100, baos);

						buffer = baos.toByteArray();
						int size = buffer.length;

						fos = new FileOutputStream(key);
						fos.write(buffer, 0, size);
						fos.close();

						baos.close();

						names.add(key);

						if (cache.paths != null) {
							String marker = cache.paths.get(key);
							// Markers are compared case-insensitively. A missing marker, or the
							// NoRecycle marker VideoImageLoadTask sets, keeps the bitmap alive
							// after writing.
							if (marker != null && marker.equalsIgnoreCase("Recycle")) {
								if (!bitmap.isRecycled())
									bitmap.recycle();
							}
						}
					}
				}

				if (cache.listener != null)
					cache.handler.post(new CacheListNotifier(this, names));
				// Returning here skips the error path below, which is reached only after an
				// exception.
				return;
			} catch (Exception e) {
				error = e;
			}

			if (fos != null) {
				try {
					fos.close();
					fos = null;
				} catch (IOException ioe) {
				}
			}

			if (cache.listener != null) {
				cache.handler.post(new CacheErrorNotifier(this, error));
			}
		}
	}
}
