package com.solmelin.lib.onlineImage;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a url to a file on a thread of its own. The file is written under a temporary name
 * and renamed when complete, so a file at the target path is always a whole download.
 */
public final class ImageDownloader {

    final Handler handler = new Handler(Looper.getMainLooper());

    public final void download(String url, String targetPath, DownloadListener listener) {
        new Thread(new DownloadRunnable(this, url, targetPath, listener)).start();
    }

    static void save(String url, String targetPath) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        File part = new File(targetPath + ".part");
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(new File(targetPath))) {
                throw new IOException("cannot rename " + part);
            }
        } finally {
            connection.disconnect();
            part.delete();
        }
    }
}
