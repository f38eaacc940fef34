/*
 * Cache-save listener that calls BitmapDiskCache.release on success or on error, then forwards the
 * event to its listener field when that field is non-null.
 */
package org.cynefen.slideshow.utils;

import java.util.List;

final class ForwardingListener implements CacheSaveListener {
	final CacheSaveListener listener = null;

	@Override
	public final void onSuccess(List<String> meidaItemPaths) {
		BitmapDiskCache.release();
		if (listener != null) {
			listener.onSuccess(meidaItemPaths);
		}
	}

	@Override
	public final void onError(Exception e) {
		BitmapDiskCache.release();
		if (listener != null) {
			listener.onError(e);
		}
	}
}
