/*
 * Run on the main thread after DownloadRunnable posts it, it calls onDownloaded when the file was
 * saved and onDownloadFailed otherwise.
 */
package com.solmelin.lib.onlineImage;

final class DownloadResultRunnable implements Runnable {

    final DownloadListener listener;
    final boolean saved;

    DownloadResultRunnable(DownloadListener listener, boolean saved) {
        this.listener = listener;
        this.saved = saved;
    }

    @Override
    public final void run() {
        if (saved) {
            listener.onDownloaded();
        } else {
            listener.onDownloadFailed();
        }
    }
}
