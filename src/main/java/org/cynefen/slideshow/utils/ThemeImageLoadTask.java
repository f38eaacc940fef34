/*
 * Decodes the bitmap of each theme layer on a worker thread, reusing the shared memory cache when
 * one is given, and reports to the loader's listener. Type 0 layers come from assets or from files
 * under rootDir. Type 1 layers are only looked up in the cache under externalRoot plus their
 * external path and are never decoded. Loaded bitmaps are put back in the cache, and completion is
 * posted to the handler.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.slideshow.theme.Layer;

final class ThemeImageLoadTask implements Runnable {
	final ThemeImageLoader loader;
	final BitmapCache cache;

	ThemeImageLoadTask(ThemeImageLoader loader, BitmapCache cache) {
		this.loader = loader;
		this.cache = cache;
	}

	@Override
	public final void run() {
		// No layers, or file mode without a root directory, still reports onSuccess rather than
		// onError.
		if (loader.themes == null || loader.themes.size() <= 0||
				( loader.fromAssets == false&&loader.rootDir == null )) {
			
			loader.handler.post(new EmptyThemeNotifier(this));
			return;
		}
		List<Bitmap> bitmaps = new ArrayList<Bitmap>();
		List<Layer> resources = new ArrayList<Layer>();
		try {
			Bitmap bitmap;
			String key = null;
			
			for (Layer theme:loader.themes) {
				key = null;
				if( theme.type == 0)
				{
					if(loader.fromAssets)
							key = theme.path;
					else
						key = loader.rootDir + File.separator +  theme.path;
				}
				else if( theme.type == 1)
				{					
					// Plain concatenation: with externalRoot "/x" and path "y", the key is "/xy",
					// so one side must carry the separator.
					key = loader.externalRoot + theme.externalPath;
				}
				
				bitmap = null;
				if (key!= null&&cache != null && !cache.isReleased()) {
					bitmap = cache.getBitmap(key);
				}

				// Only type 0 layers are decoded here. A type 1 layer missing from the cache, or a
				// layer of any other type, is left out of both result lists.
				if (bitmap == null || bitmap.isRecycled()) {
					if (theme.type == 0) {
						try {
							if (loader.fromAssets) {
								InputStream in = loader.context.getAssets().open(key);
								try {
									bitmap = BitmapFactory.decodeStream(in);
								} finally {
									in.close();
								}

							}
							else {
								bitmap = BitmapFactory.decodeFile(key);								
							}
						} catch (Exception e) {
							// A failed decode of one layer is logged and that layer is dropped;
							// the loop continues with the next.
							e.printStackTrace();
						}
					}
				}

				if (bitmap != null && !bitmap.isRecycled()) {
					if (cache != null && !cache.isReleased()) {
						cache.putBitmap(key, bitmap);
					}

					bitmaps.add(bitmap);
					resources.add(theme);
				}
			}

			loader.handler.post(new ThemeDoneNotifier(this, bitmaps, resources));
		} catch (Exception e) {
			e.printStackTrace();

			for (Bitmap eachbitmap : bitmaps) {
				if (eachbitmap != null && !eachbitmap.isRecycled())
					eachbitmap.recycle();
			}

			// This call runs on the worker thread, unlike onSuccess, which is posted to the
			// handler.
			if (loader.listener != null) {
				loader.listener.onError();
			}
		}
	}
}
