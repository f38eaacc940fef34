/*
 * Starts a one-off load of a transition resource's bitmap on a new thread, always with the shared
 * memory cache. Each load() builds its own loader, whose handler ties the result callback to the
 * calling thread's Looper.
 */
package org.cynefen.slideshow.utils;

import android.content.Context;
import android.os.Handler;

import org.cynefen.slideshow.trans.TransRes;

public final class TransImageLoader {
	Context context;
	BitmapListener listener;
	TransRes res;
	private boolean remote = false;
	final Handler handler = new Handler();

	private TransImageLoader(Context context, TransRes res) {
		this.context = context;
		this.res = res;
		this.remote = true;
	}

	public static void load(Context context, TransRes res,
			BitmapListener listener) {
		TransImageLoader loaderItem = new TransImageLoader(context, res);
		loaderItem.listener = listener;

		BitmapCache cache = BitmapCache.getInstance();
		if (loaderItem.remote) {
			cache = BitmapCache.getInstance();
		}

		new Thread(new TransImageLoadTask(loaderItem, cache)).start();
	}
}
