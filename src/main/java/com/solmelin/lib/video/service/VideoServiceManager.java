package com.solmelin.lib.video.service;

import com.solmelin.lib.imageloader.ImageLoadListener;

/**
 * The video pickers' hold on the shared thumbnail loader: start lets it run, stop holds back its
 * queue until the next start.
 */
public final class VideoServiceManager {

    private VideoServiceManager() {
    }

    public static void start() {
        ImageLoadListener loader = ImageLoadListener.getInstance();
        loader.prepare();
        loader.resume();
    }

    public static void stop() {
        ImageLoadListener.getInstance().pause();
    }
}
