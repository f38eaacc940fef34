/*
 * Asks the controller's bitmap cache for the image at path, with a callback that later wakes
 * threads waiting on the controller's lock. useCache is passed as the isAsset argument, and the
 * request is deferred unless loadImmediately is set.
 */
package org.cynefen.slideshow.view;

final class LoadTask
        implements Runnable {
    final SlideController owner;
    final String path;
    final boolean useCache;

    LoadTask(SlideController owner, String path,
             boolean useCache) {
        this.owner = owner;
        this.path = path;
        this.useCache = useCache;
    }

    @Override
    public final void run() {
        owner.bitmapCache.loadImageFromPath(owner.context,
                path,
                useCache,
                new LoadTaskCallback(this),
                !owner.loadImmediately);
    }
}
