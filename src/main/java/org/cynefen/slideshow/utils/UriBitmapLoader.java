/*
 * Entry point for loading bitmaps from content URIs: each start call runs a BitmapLoadRunnable on
 * a new thread, and results return to the listener through mainHandler.
 */
package org.cynefen.slideshow.utils;

import android.content.Context;
import android.os.Handler;

import java.util.List;
import android.net.Uri;

public final class UriBitmapLoader {
	
	Context context = null;
	List<Uri> uris = null;
	LoadCallback listener;
	int maxSize;
	
	// 主线程的Handler，用于把结果交回主线程
	final Handler mainHandler = new Handler();
	
	public UriBitmapLoader(Context context, List<Uri> uris) {
		this.context = context;
		this.uris = uris;
		this.maxSize = 960;
	}
	public final void setListener(LoadCallback listener) {
		this.listener = listener;
	}

	public final void start() {
		new Thread(new BitmapLoadRunnable(this)).start();
	}
}
