/*
 * Worker-thread body of ModernVideoLoader.load. It calls runLoad, which queries the library and
 * posts the result to the main thread.
 */
package com.solmelin.mutiplevideoselector.pick.loader;

final class VideoFolderLoadRunnable implements Runnable {

    final ModernVideoLoader loader;

    VideoFolderLoadRunnable(ModernVideoLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.runLoad();
    }
}
