/*
 * Delivers one load result on the main thread, but only while its loader is still the current
 * instance.
 */
package com.solmelin.mutiplevideoselector.pick.loader;

final class VideoFolderResultRunnable implements Runnable {

    final ModernVideoLoader loader;
    final VideoFolderData data;

    VideoFolderResultRunnable(ModernVideoLoader loader, VideoFolderData data) {
        this.loader = loader;
        this.data = data;
    }

    @Override
    public final void run() {
        // After release or a new init, isCurrent is false and the result is dropped.
        if (loader.isCurrent() && loader.callback != null) {
            loader.callback.onFolderLoaded(data);
        }
    }
}
