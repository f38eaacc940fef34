/*
 * Delivers a finished image load on the handler's thread. It first tells the cache the request is
 * done, then passes the bitmap carried in the message to the request's callback, together with the
 * request's resource or null. The cache is held through a soft reference, so once it is cleared
 * that bookkeeping is skipped.
 */
package com.solmelin.videoeditor.bitmap;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.solmelin.videoeditor.resouce.InputRes;

import java.lang.ref.SoftReference;

final class ImageHandler extends Handler {
	private ImageRequest request;
	private final SoftReference<ImageCache> cacheRef;

	public ImageHandler(ImageCache imageCache, ImageRequest imageRequest){
		cacheRef = new SoftReference<ImageCache>(imageCache);
		request = imageRequest;
	}

	public final void handleMessage(Message msg) {
		if (request!=null) {
			ImageCache imageCache = cacheRef.get();
			if(imageCache!=null){
				imageCache.onRequestFinished(request);
			}
			if (request.getListener()!=null) {
				InputRes resource = request.getResource();
				if(resource!=null) {
					resource.getDataPath(false, false);
					request.getListener().onBitmapLoaded((Bitmap)msg.obj, resource);
				} else
					request.getListener().onBitmapLoaded((Bitmap)msg.obj, null);
			}
		}
	}
}
