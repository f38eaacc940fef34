/*
 * Describes one bitmap to load: either an InputRes or a plain path that may name an asset. It also
 * carries the callback to notify and flags for reuse and skipping the cache.
 */
package com.solmelin.videoeditor.bitmap;

import android.content.Context;

import com.solmelin.videoeditor.resouce.InputRes;

import java.io.File;

public final class ImageRequest {

	private InputRes resource;
	private Context context;
	private String path = null;
	private boolean useAssets = false;
	private boolean skipCache = false;
	/**
	 * Read by ImageLoadTask to defer to loadResource, and part of equality between resource
	 * requests.
	 */
	public boolean reuse = false;
	private BitmapCallback listener = null;

	public ImageRequest(Context context, InputRes res, BitmapCallback callback)
	{
		this.context = context;
		resource = res;
		listener = callback;
		path = null;
	}

	public ImageRequest(Context context, String path, boolean isAsset,
			BitmapCallback callback) {
		this.context = context;
		resource = null;
		listener = callback;
		this.path = path;
		useAssets = isAsset;
	}

	public final InputRes getResource() {
		return resource;
	}

	public final String getPath() {
		return path;
	}

	public final boolean isAssets() {
		return useAssets;
	}

	private static boolean fileExists(String pathName) {
		return (pathName != null) && (new File(pathName).exists());
	}

	/**
	 * Type 0 keys on the resource path and type 1 on its media path. Every other type shares the
	 * key ColorBitmap, and a path request gets null.
	 */
	public final String getCacheKey() {
		if (resource != null) {
			if (resource.type == 0) { // RES
				String key = resource.path;
				fileExists(key);
				return key;
			} else if (resource.type == 1) { // URL
				return fileExists(null) ? null : resource.getMediaPath();
			} else {
				return "ColorBitmap"; // COLOR
			}
		}
		return null;
	}

	public final Context getContext() {
		return context;
	}

	public final BitmapCallback getListener() {
		return listener;
	}

	public final void setListener(BitmapCallback callback) {
		listener = callback;
	}

	/**
	 * Two requests match when they share a non-null path, or when their resources have the same
	 * resId and their reuse flags agree. A path request never equals a resource request.
	 */
	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ImageRequest request = (ImageRequest) obj;
		if (((path != null) && (request.path != null))
				&& (path.equals(request.path))) {
			return true;
		}
		if ((resource != null) && (request.resource != null)
				&& (resource.resId == request.resource.resId)
				&& (reuse == request.reuse)) {
			return true;
		}
		return false;
	}

	/**
	 * Consistent with equals: a path request hashes its path, and a resource request hashes its
	 * resId string times 31, plus 1 when reuse is set.
	 */
	@Override
	public final int hashCode() {
		if (path != null) {
			return path.hashCode();
		}
		if (resource != null) {
			return 31 * String.valueOf(resource.resId).hashCode() + (reuse ? 1 : 0);
		}
		return 0;
	}

	@Override
	public final String toString() {
		if (resource != null) {
			return "ImageRequest MediaItem=" + resource.getMediaPath();
		}
		return "ImageRequest MediaItem=" + path;
	}

	public final boolean isSkipCache() {
		return skipCache;
	}

	/**
	 * ImageLoadTask passes this to loadResource, and when it is set, writes queued bitmaps to disk
	 * after delivery.
	 */
	public final void setSkipCache(boolean skipCache) {
		this.skipCache = skipCache;
	}
}
