package com.solmelin.lib.imageloader;

import android.graphics.Bitmap;

/**
 * Told, on the main thread, when a thumbnail asked of ImageLoadListener is ready (null when the
 * file can't be decoded), with the path of the file it came from.
 */
public interface ImageLoadCallback {
    void onImageLoaded(Bitmap bitmap, String path);
}
