/*
 * Runs on ImageLoader's pool when no cached file is known for a URL. It downloads the URL into a
 * uniquely named temp file, records that path in FileCache under the cache key, decodes the file
 * at half size, and posts the bitmap to the callback through mainHandler.
 */
package com.solmelin.slideshow.gif2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solmelin.lib.storage.FileCache;

import java.util.UUID;

final class DownloadTask implements Runnable {
	final ImageLoader loader;
	final String url;
	final Context context;
	final String cachePath;
	final ImageLoadCallback callback;

	DownloadTask(ImageLoader loader, String url, Context context, String cachePath, ImageLoadCallback cb) {
		this.loader = loader;
		this.url = url;
		this.context = context;
		this.cachePath = cachePath;
		this.callback = cb;
	}

	@Override
	public final void run() {
		// A random UUID name keeps concurrent downloads from writing the same file.
		String raw = UUID.randomUUID().toString();
		String rawPath = ImageLoader.getTempDirectory() + raw;
		try {
			ImageLoader.downloadFile(url, rawPath);
			// The cache entry is written before decoding, so later loads of this URL go through
			// FileLoadTask even if this decode fails.
			FileCache.putString(context, ImageLoader.cacheTag, cachePath, rawPath);
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// Halves each dimension: an 800x600 image decodes as 400x300, a quarter of the pixels.
			opts.inSampleSize = 2;
			opts.inPurgeable = true;
			opts.inInputShareable = true;
			Bitmap bm = BitmapFactory.decodeFile(rawPath,opts);
			loader.mainHandler.post(new BitmapResultPoster(this, bm));
		} catch (Exception e) {
			// Unlike success, failure is reported directly on the pool thread, not through the
			// handler.
			if(callback != null) callback.onFailure();
		}
	}
}
