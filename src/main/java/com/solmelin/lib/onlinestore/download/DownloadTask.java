/*
 * Streams one URL into a file on AsyncTask's thread pool, reporting percent progress and then a
 * Boolean. It is true when the read finished and, if the length is known, the file size matches
 * it. Callbacks reach the listener on the main thread through AsyncTask's own methods; a null
 * listener drops them.
 */
package com.solmelin.lib.onlinestore.download;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one URL to a file in the background, telling its listener the progress in percent and
 * whether the file came complete.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

    private DownloadListener listener;

    public DownloadTask setDownloadListener(DownloadListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Takes the URL and then the file path, read back as params[0] and params[1]; the thread pool
     * lets several downloads run at once.
     */
    public void start(String url, String filePath) {
        executeOnExecutor(THREAD_POOL_EXECUTOR, url, filePath);
    }

    @Override
    protected Boolean doInBackground(String... params) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(params[0]).openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return Boolean.FALSE;
            }
            // getContentLength gives -1 when the server sends no length; then no progress is
            // published and any complete read counts as success.
            long length = connection.getContentLength();
            File file = new File(params[1]);
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // After cancel, the task returns at the next buffer, and AsyncTask calls
                    // onCancelled instead of onPostExecute.
                    if (isCancelled()) {
                        return Boolean.FALSE;
                    }
                    out.write(buffer, 0, read);
                    done += read;
                    if (length > 0) {
                        // done is a long, so done * 100 cannot overflow for large files; e.g. 4096
                        // of 16384 bytes reports 25.
                        publishProgress((int) (done * 100 / length));
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return length <= 0 || file.length() == length;
        } catch (IOException e) {
            e.printStackTrace();
            return Boolean.FALSE;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (listener != null) {
            listener.onProgressUpdate(values);
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        if (listener != null) {
            listener.onPostExecute(result);
        }
    }

    @Override
    protected void onCancelled() {
        if (listener != null) {
            listener.onCancelled();
        }
    }
}
