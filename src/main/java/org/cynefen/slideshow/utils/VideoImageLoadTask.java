/*
 * Builds the bitmap list for a slideshow's images on a worker thread. For each image it tries the
 * cached filtered bitmap, then the cached unfiltered one, then decodes through the loader. It then
 * applies the image's GPU filter, caches both forms, and draws a square icon when one is missing.
 * The list is posted to the listener. Freshly decoded bitmaps are handed to BitmapSaveTask for a
 * disk write, marked NoRecycle so writing does not recycle them.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.solmelin.instafilter.FilterBitmapUtil;
import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import org.cynefen.slideshow.save.VideoConvertConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class VideoImageLoadTask implements Runnable {
	final VideoImageLoader loader;
	final BitmapCache cache;

	VideoImageLoadTask(VideoImageLoader loader, BitmapCache cache) {
		this.loader = loader;
		this.cache = cache;
	}

	@Override
	public final void run() {
		if (loader.images == null || loader.images.size() <= 0) {
			loader.handler.post(new EmptyResultNotifier(this));
			return;
		}

		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		try {
			Bitmap bitmap;
			Map<String, Bitmap> keymap = new HashMap<String, Bitmap>();
			Map<String, String> donemap = new HashMap<String, String>();
			String cachePath = null;
			for (VideoImageRes img : loader.images) {
				bitmap = null;
				if (cache != null && !cache.isReleased()) {
					// A hit on the filter path is already the final form, so filtering and icon
					// creation are skipped for it by the continue below.
					bitmap = cache.getBitmap(img.filterPath);
				}

				if (bitmap != null && !bitmap.isRecycled()) {
					if (cache != null && !cache.isReleased()) {
						cache.putBitmap(img.filterPath, bitmap);
					}

					bitmaps.add(bitmap);
					continue;
				}

				if (cache != null && !cache.isReleased()) {
					bitmap = cache.getBitmap(img.buildCachePath());
				}

				// Only bitmaps decoded here, not cache hits, are queued for the disk write, keyed
				// by their cache path.
				if (bitmap == null || bitmap.isRecycled()) {
					long start = System.currentTimeMillis();
					bitmap = loader.decodeImage(img);
					long end = System.currentTimeMillis();

					if (bitmap != null && !bitmap.isRecycled()) {
						// cachePath keeps the path of the last decoded image. Its directory
						// becomes the one created for the whole batch before writing.
						cachePath = img.buildCachePath();

						keymap.put(cachePath, bitmap);
						donemap.put(cachePath, "NoRecycle");
					}
				}

				if (bitmap != null && !bitmap.isRecycled()) {
					if (cache != null && !cache.isReleased()) {
						cache.putBitmap(img.buildCachePath(), bitmap);
					}

					FilterEffect filterRes = img.filterRes;
					Bitmap filteredBitmap = null;
					// No filter, or NOFILTER, reuses the unfiltered bitmap; a failed filter falls
					// back to it as well.
					if (filterRes == null || (filterRes != null && filterRes.getFilterType() == GPUFilterType.NOFILTER)) {
						filteredBitmap = bitmap;
					} else {
						long start = System.currentTimeMillis();
						filteredBitmap = FilterBitmapUtil.applyFilter(loader.context, bitmap, filterRes.getFilterType());
						if (filteredBitmap == null || filteredBitmap.isRecycled()) {
							filteredBitmap = bitmap;
						}
						long end = System.currentTimeMillis();
					}

					bitmaps.add(filteredBitmap);
					// With no filter, nothing is stored under the filter path. The next run then
					// misses there and finds the unfiltered bitmap under the cache path.
					if (filteredBitmap != bitmap && cache != null
							&& !cache.isReleased()) {
						cache.putBitmap(img.buildFilterPath(), filteredBitmap);
					}
				}

				if (loader.ready && bitmap != null && !bitmap.isRecycled()) {
					if (!img.isIconLoaded()) {
						// The icon is a quality-by-quality square drawn from the unfiltered bitmap
						// and stretched to fit without keeping the aspect ratio. ARGB_4444 uses
						// two bytes per pixel.
						Bitmap tempIcon = Bitmap.createBitmap(
								VideoConvertConfig.quality,
								VideoConvertConfig.quality,
								Bitmap.Config.ARGB_4444);
						Canvas c = new Canvas(tempIcon);
						Rect rSrc = new Rect(0, 0, bitmap.getWidth(),
								bitmap.getHeight());
						Rect rDst = new Rect(0, 0, VideoConvertConfig.quality,
								VideoConvertConfig.quality);
						c.drawBitmap(bitmap, rSrc, rDst, null);
						img.icon = tempIcon;
					}

				}
			}
			loader.handler.post(new BitmapListNotifier(this, bitmaps));

			// This is posted after the list notifier on the same handler, so the save runs after
			// the listener has been called.
			if (loader.ready && keymap.size() > 0 && loader.images != null) {
				// Example: a cache path /a/b/c.png gives the directory /a/b.
				String dirPath = cachePath.substring(0,
						cachePath.lastIndexOf(File.separator));
				loader.handler.post(new BitmapSaveTask(this, dirPath, keymap,
						donemap));
			}
		} catch (Exception e) {
			e.printStackTrace();

			// On failure, the bitmaps gathered so far are recycled and the listener hears
			// onLoaded(null), as for an empty list.
			for (Bitmap eachbitmap : bitmaps) {
				if (eachbitmap != null && !eachbitmap.isRecycled())
					eachbitmap.recycle();
			}
			loader.handler.post(new EmptyResultNotifier(this));
		}
	}
}
