/*
 * Runs on the share activity's timeoutHandler after a media scan and reads convertParam's delayMs,
 * but only when convertParam is not null.
 */
package org.cynefen.slideshow.activity;

final class ScanPostRunnable implements Runnable {
    final MediaScanListener listener;

    ScanPostRunnable(MediaScanListener scanListener) {
        listener = scanListener;
    }

    public final void run() {
        if (listener.activity.convertParam != null) {
            int status = listener.activity.convertParam.delayMs;
        }
    }
}
