/*
 * Carries a font download's outcome to the main thread, where FontDownloader posts it. There it
 * calls the listener's success or failure method, depending on the flag.
 */
package com.solmelin.instatextview.online;

final class FontDownloadResultRunnable implements Runnable {

    final FontDownloadListener listener;
    final boolean success;

    FontDownloadResultRunnable(FontDownloadListener listener, boolean success) {
        this.listener = listener;
        this.success = success;
    }

    @Override
    public final void run() {
        if (success) {
            listener.onDownloadSuccess();
        } else {
            listener.onDownloadFailure();
        }
    }
}
