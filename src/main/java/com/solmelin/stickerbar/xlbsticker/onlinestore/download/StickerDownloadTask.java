/*
 * Streams the archive in 8 KB chunks in doInBackground, publishing a percentage after each chunk
 * when the length is known. A reply other than 200, or an IO error, ends in onFailed, and a
 * finished copy ends in onResult(TRUE). On an IO error the partial file is deleted, so nothing
 * half-written is left.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a group's archive from url into file, off the main thread, and tells the listener on
 * the main thread.
 */
public final class StickerDownloadTask extends AsyncTask<Void, Integer, Boolean> {

    private final String url;

    private final File file;

    private final DownloadListener listener;

    public StickerDownloadTask(String url, File file, DownloadListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
    }

    @Override
    protected final Boolean doInBackground(Void... params) {
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting longer than 5 s or a read stalling over 10 s raises IOException.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                // Returns before the file is opened, so nothing is written.
                return false;
            }
            // Is -1 when the server sends no length, and then no progress is published.
            long total = connection.getContentLength();
            // Makes the store folder so the archive can be written even before any group exists.
            file.getParentFile().mkdirs();
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long done = 0;
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0) {
                    // done is a long, so done * 100 stays exact for large files: 4,096 of 8,192
                    // bytes gives 50.
                    publishProgress((int) (done * 100 / total));
                }
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Drops the partial archive so a later download starts from nothing.
            file.delete();
            return false;
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException ignored) {
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected final void onProgressUpdate(Integer... values) {
        listener.onProgress(values);
    }

    @Override
    protected final void onPostExecute(Boolean result) {
        // Runs on the main thread, so the listener may update views.
        if (result) {
            listener.onResult(Boolean.TRUE);
        } else {
            listener.onFailed();
        }
    }
}
