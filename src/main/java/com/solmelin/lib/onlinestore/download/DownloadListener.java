package com.solmelin.lib.onlinestore.download;

/**
 * Told of a DownloadTask on the main thread: its progress (percent), then its result (Boolean.TRUE
 * once the file is complete), or that it was cancelled.
 */
public interface DownloadListener {
    void onProgressUpdate(Integer... values);

    void onPostExecute(Object result);

    void onCancelled();
}
