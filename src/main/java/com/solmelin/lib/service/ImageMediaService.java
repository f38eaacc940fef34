package com.solmelin.lib.service;

import com.solmelin.lib.imageloader.ImageLoadListener;

/**
 * Gets the shared thumbnail loader ready for a picker screen.
 */
public final class ImageMediaService {

    private ImageMediaService() {
    }

    public static void init() {
        ImageLoadListener.getInstance().prepare();
    }
}
