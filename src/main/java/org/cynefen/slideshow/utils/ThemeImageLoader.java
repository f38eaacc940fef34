/*
 * Holds the settings for loading theme layer bitmaps and starts the work on a new thread each time
 * load() is called. ThemeImageLoadTask reads these package-private fields. Results return through
 * the handler created with the loader, so the constructing thread needs a Looper, and callbacks
 * run on it.
 */
package org.cynefen.slideshow.utils;

import android.content.Context;
import android.os.Handler;

import java.util.List;

import org.cynefen.slideshow.theme.Layer;

public final class ThemeImageLoader {
	Context context;
	List<Layer> themes;
	ThemeLoadListener listener;
	private boolean cacheEnabled = false;
	boolean fromAssets = true;
	String rootDir = null;
	String externalRoot = null;
	final Handler handler = new Handler();

	public ThemeImageLoader(Context context, List<Layer> themes, Boolean cacheEnabled, 
			String externalRoot, boolean fromAssets, String rootDir) {
		this.context = context;
		this.themes = themes;
		// cacheEnabled is unboxed here, so a null Boolean throws NullPointerException.
		this.cacheEnabled = cacheEnabled;
		this.fromAssets = fromAssets;
		this.rootDir = rootDir;
		this.externalRoot = externalRoot;
	}

	public final void setListener(ThemeLoadListener listener) {
		this.listener = listener;
	}

	public final void load() {
		BitmapCache cache = null;
		if (cacheEnabled) {
			// Without caching, the task gets a null cache and decodes every type 0 layer.
			cache = BitmapCache.getInstance();
		}

		new Thread(new ThemeImageLoadTask(this, cache)).start();
	}
}
