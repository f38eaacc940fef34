/*
 * Carries one decoded cover back to the main thread: FolderList.decodeCover posts it to a
 * main-looper handler, so run hands the bitmap and its item to the listener there.
 */
package org.zenritec.photoselectorforvideo.pick.loader;

import android.graphics.Bitmap;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.service.MediaThumbnailListener;

final class CoverResultRunnable implements Runnable {

    final MediaThumbnailListener listener;
    /**
     * Whatever BitmapLoader.decodeScaled returned, passed on unchanged.
     */
    final Bitmap bitmap;
    final LHHImageMediaItem cover;

    CoverResultRunnable(MediaThumbnailListener listener, Bitmap bitmap, LHHImageMediaItem cover) {
        this.listener = listener;
        this.bitmap = bitmap;
        this.cover = cover;
    }

    @Override
    public final void run() {
        listener.onThumbnailLoaded(bitmap, cover);
    }
}
