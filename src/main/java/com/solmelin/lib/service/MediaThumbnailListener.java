package com.solmelin.lib.service;

import android.graphics.Bitmap;

/**
 * Told, on the main thread, when a picture's thumbnail has been decoded (null when it can't be).
 */
public interface MediaThumbnailListener {
    void onThumbnailLoaded(Bitmap bitmap, LHHImageMediaItem item);
}
