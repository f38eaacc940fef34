package com.solmelin.stickerbar.xlbsticker.onlinestore.download;

/**
 * Told how a sticker group download goes: its progress in percent, its result (Boolean.TRUE once
 * the archive is saved) or its failure.
 */
public interface DownloadListener {
    void onProgress(Integer... progress);

    void onResult(Object result);

    void onFailed();
}
