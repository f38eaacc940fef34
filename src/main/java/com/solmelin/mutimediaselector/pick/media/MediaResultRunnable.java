/*
 * Delivers a finished load on the main thread.
 */
package com.solmelin.mutimediaselector.pick.media;

final class MediaResultRunnable implements Runnable {

    final ModernMediaLoaderManager manager;
    final MediaFolder folder;

    MediaResultRunnable(ModernMediaLoaderManager manager, MediaFolder folder) {
        this.manager = manager;
        this.folder = folder;
    }

    @Override
    public final void run() {
        // Drops the result if release or init has replaced this manager since the load began, or
        // if no callback is set.
        if (manager.isCurrent() && manager.callback != null) {
            manager.callback.onLoaded(folder);
        }
    }
}
