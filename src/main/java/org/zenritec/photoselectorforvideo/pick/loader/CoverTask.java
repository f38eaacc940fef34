/*
 * Queued by loadThumbnail on FolderList's single-thread cover executor, so covers decode one at a
 * time off the main thread; run only forwards to decodeCover, which posts the result back.
 */
package org.zenritec.photoselectorforvideo.pick.loader;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.service.MediaThumbnailListener;

final class CoverTask implements Runnable {

    final FolderList folders;
    final LHHImageMediaItem cover;
    final MediaThumbnailListener listener;

    CoverTask(FolderList folders, LHHImageMediaItem cover, MediaThumbnailListener listener) {
        this.folders = folders;
        this.cover = cover;
        this.listener = listener;
    }

    @Override
    public final void run() {
        folders.decodeCover(cover, listener);
    }
}
