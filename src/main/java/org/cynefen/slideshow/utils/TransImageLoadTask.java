/*
 * Loads one transition image on a worker thread and posts it to the loader's listener. Assets are
 * keyed by assetPath, and online resources by localPath once they are downloaded. Each image is
 * looked up in the shared cache, decoded on a miss, and put back in the cache.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

import org.cynefen.slideshow.trans.TransRes;

final class TransImageLoadTask implements Runnable {
	final TransImageLoader loader;
	final BitmapCache cache;

	TransImageLoadTask(TransImageLoader loader, BitmapCache cache) {
		this.loader = loader;
		this.cache = cache;
	}

	@Override
	public final void run() {
		try {
			long start = System.currentTimeMillis();
			Bitmap bitmap = null;
			if (cache != null && !cache.isReleased()) {
				// An online resource that is not yet downloaded, or any other save type, gets no
				// lookup and no decode, so null is delivered.
				if (loader.res.saveType == TransRes.ResSaveType.ASSETS) {
					bitmap = cache.getBitmap(loader.res.assetPath);
				} else if (loader.res.saveType == TransRes.ResSaveType.ONLINE
						&& loader.res.downloaded) {
					bitmap = cache.getBitmap(loader.res.localPath);
				}
			}

			if (bitmap == null || bitmap.isRecycled()) {
				if (loader.res.saveType == TransRes.ResSaveType.ASSETS) {
					// A missing asset throws IOException, which is caught below. The stream is
					// closed even if decoding throws.
					InputStream in = loader.context.getAssets().open(loader.res.assetPath);
					try {
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						in.close();
					}
				} else if (loader.res.saveType == TransRes.ResSaveType.ONLINE
						&& loader.res.downloaded) {
					bitmap = BitmapFactory.decodeFile(loader.res.localPath);
				}
			}
			long end = System.currentTimeMillis();
			// Logs the wall-clock time spent on lookup and decode, in milliseconds.
			Log.i("SlideShow", "getImage coast:" + (end - start));
			if (cache != null && !cache.isReleased() && bitmap != null
					&& !bitmap.isRecycled()) {
				if (loader.res.saveType == TransRes.ResSaveType.ASSETS) {
					cache.putBitmap(loader.res.assetPath, bitmap);
				} else if (loader.res.saveType == TransRes.ResSaveType.ONLINE
						&& loader.res.downloaded) {
					cache.putBitmap(loader.res.localPath, bitmap);
				}
			}

			// Any exception above delivers null to the listener.
			loader.handler.post(new TransBitmapNotifier(this, bitmap));
		} catch (Exception e) {
			Log.e("SlideShow", "getImage failed", e);
			loader.handler.post(new TransBitmapNotifier(this, null));
		}
	}

}
