/*
 * Runs one ImageDownloader.save on its own thread and posts the result to the main thread for the
 * listener.
 */
package com.solmelin.lib.onlineImage;

final class DownloadRunnable implements Runnable {

    final ImageDownloader owner;
    final String url;
    final String targetPath;
    final DownloadListener listener;

    DownloadRunnable(ImageDownloader owner, String url, String targetPath, DownloadListener listener) {
        this.owner = owner;
        this.url = url;
        this.targetPath = targetPath;
        this.listener = listener;
    }

    @Override
    public final void run() {
        boolean saved;
        try {
            ImageDownloader.save(url, targetPath);
            saved = true;
        } catch (Exception e) {
            e.printStackTrace();
            saved = false;
        }
        // Without a listener the result is dropped.
        if (listener != null) {
            owner.handler.post(new DownloadResultRunnable(listener, saved));
        }
    }
}
