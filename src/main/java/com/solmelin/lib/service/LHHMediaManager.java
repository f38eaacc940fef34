package com.solmelin.lib.service;

import com.solmelin.lib.imageloader.ImageLoadListener;

/**
 * The photo pickers' hold on the shared thumbnail loader: it runs while a picker is connected and
 * holds back its queue while none is.
 */
public final class LHHMediaManager {

    private LHHMediaManager() {
    }

    public static void onConnectMediaService() {
        ImageLoadListener loader = ImageLoadListener.getInstance();
        loader.prepare();
        loader.resume();
    }

    public static void onDisconnectMediaService() {
        ImageLoadListener.getInstance().pause();
    }
}
