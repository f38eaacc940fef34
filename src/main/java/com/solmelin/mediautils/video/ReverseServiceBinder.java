package com.solmelin.mediautils.video;

import android.os.Binder;

import com.solmelin.mediautils.video.jninative.ReverseUtils;

/**
 * What ReverseService hands to the screens that bind it.
 */
public class ReverseServiceBinder extends Binder {

    /**
     * Stops the native reverse that is running; the native library has one reverse at a time, so
     * this is the one whichever ReverseUtils started it.
     */
    public void cancel() {
        new ReverseUtils(null).stopProc(0);
    }
}
