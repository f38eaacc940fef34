/*
 * Receives one load result per message on the looper of the thread that created it, since it uses
 * the no-argument Handler constructor. It calls BitmapCache.finishRequest only while the weakly
 * held cache is still reachable, and hands msg.obj, cast to Bitmap, to the request's callback in
 * either case.
 */
package org.cynefen.slideshow.utils;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class ResultHandler extends Handler {
	private ImageRequest request;
	private final WeakReference<BitmapCache> loaderRef;// 弱引用,为了不影响gc回收BitmapCache类对象
	
	// 结果接收到，执行mem中的缓存操作
	public ResultHandler(BitmapCache loader, ImageRequest request) {
		this.loaderRef = new WeakReference<BitmapCache>(loader);
		this.request = request;
	}

	/**
	 * Runs on the handler's looper. The cache takes the request before the callback, and the callback can
	 * receive null.
	 */
	@Override
	public final void handleMessage(Message msg) {
		// A null request turns every message into a no-op.
		if (request != null) {
			
		 	BitmapCache loader = this.loaderRef.get();
			
			if (loader != null) {
				BitmapCache.finishRequest(loader, request);
			}

			if (request.getCallback() != null) {
				VideoImageRes res = request.getImage();
				if (res != null) {
					String path = res.buildCachePath();
					request.getCallback().onBitmapLoaded(
							(Bitmap) msg.obj);
				} else {
					request.getCallback().onBitmapLoaded(
							(Bitmap) msg.obj);
				}
			}
		}
	}
}
