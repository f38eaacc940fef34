/*
 * The body of the thread that FontDownloader.download starts. It only holds the request's
 * arguments and hands them back to the downloader's fetch, so the network call, the copy to disk
 * and the unzip all run off the main thread.
 */
package com.solmelin.instatextview.online;

final class FontDownloadTask implements Runnable {

    final FontDownloader downloader;
    final String url;
    final String zipPath;
    final String unzipDir;
    final FontDownloadListener listener;

    FontDownloadTask(FontDownloader downloader, String url, String zipPath, String unzipDir, FontDownloadListener listener) {
        this.downloader = downloader;
        this.url = url;
        this.zipPath = zipPath;
        this.unzipDir = unzipDir;
        this.listener = listener;
    }

    @Override
    public final void run() {
        downloader.fetch(url, zipPath, unzipDir, listener);
    }
}
