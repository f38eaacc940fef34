/*
 * The worker-thread body of ModernMediaLoaderManager.load: it calls runLoad, which queries and
 * posts the result.
 */
package com.solmelin.mutimediaselector.pick.media;

final class MediaLoadRunnable implements Runnable {

    final ModernMediaLoaderManager manager;

    MediaLoadRunnable(ModernMediaLoaderManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.runLoad();
    }
}
