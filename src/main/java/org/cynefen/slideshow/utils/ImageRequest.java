/*
 * Describes one image to load: either a path, read from assets or the file system, or a
 * VideoImageRes, plus a context, a callback and a deferred flag. Each constructor sets one source
 * and leaves the other null, and equals, resolvePath and getCachePath branch on which one is set.
 */
package org.cynefen.slideshow.utils;

import android.content.Context;

import java.io.File;

public final class ImageRequest {
	private String path = null;
	private VideoImageRes image;
	private Context context;
	private boolean fromAsset = false;
	private boolean deferred = false;
	private BitmapCallback callback = null;

	public ImageRequest(Context context, String path, boolean isFromAsset,
			BitmapCallback callback) {
		this.context = context;
		image = null;
		this.callback = callback;
		this.path = path;
		this.fromAsset = isFromAsset;
	}

	public ImageRequest(Context context, VideoImageRes image,
			BitmapCallback callback) {
		this.context = context;
		this.image = image;
		this.callback = callback;
		path = null;
	}

	public final VideoImageRes getImage() {
		return this.image;
	}

	public final String getPath() {
		return this.path;
	}

	public final boolean isFromAsset() {
		return this.fromAsset;
	}

	private static boolean fileExists(String path) {
		return path != null && new File(path).exists();
	}

	// 缓存文件存在时返回缓存路径，否则返回媒体文件路径
	public final String resolvePath() {
		// A path-only request has no image and resolves to null.
		if (image != null) {
			String cPath = getCachePath();
			if (fileExists(cPath)) {
				return cPath;
			} else {
				return image.getMediaPath();
			}
		}
		return null;
	}

	public final String getCachePath() {
		return image != null ? image.buildCachePath() : null;
	}

	public final Context getContext() {
		return context;
	}

	public final BitmapCallback getCallback() {
		return callback;
	}

	public final void setCallback(BitmapCallback callback) {
		this.callback = callback;
	}

	@Override
	public final boolean equals(Object obj) {
		// Resource requests match only when both mediaItem references are the same object, so two
		// copies made by VideoImageRes.copy match; path requests match on equal non-null paths,
		// and a resource request never equals a path request.
		boolean ret = true;
		if (this == obj) {
			ret = true;
		} else {
			if (obj == null) {
				ret = false;
			} else if (getClass() != obj.getClass()) {
				ret = false;
			} else {
				final ImageRequest other = (ImageRequest) obj;
				if (image != null) {
					if (image.mediaItem == null || other.image == null
							|| image.mediaItem != other.image.mediaItem) {
						ret = false;
					}
				} else if (path == null || other.path == null
						|| (!path.equals(other.path))) {
					ret = false;
				}
			}
		}
		return ret;
	}

	@Override
	public final String toString() {
		// Shows the media path for resource requests and the raw path otherwise.
		return "ImageRequest" + " MediaItem.ImgId=" + (image != null ? image.getMediaPath() : path);
	}

	/**
	 * @return the deferred
	 */
	public final boolean isDeferred() {
		// When true, ImageLoadTask also makes an icon and writes a freshly built bitmap to its
		// cache file after sending the result.
		return deferred;
	}

	/**
	 * @param deferred
	 *            the deferred to set
	 */
	public final void setDeferred(boolean deferred) {
		this.deferred = deferred;
	}
}
