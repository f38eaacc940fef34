package com.solmelin.lib.onlineImage;

/**
 * Told, on the main thread, whether ImageDownloader saved the file.
 */
public interface DownloadListener {
    void onDownloaded();

    void onDownloadFailed();
}
