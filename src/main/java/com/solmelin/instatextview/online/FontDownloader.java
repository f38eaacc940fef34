/*
 * download starts a new thread for each call, and each thread runs a FontDownloadTask that calls
 * back into fetch; the HTTP client and the main-thread handler are shared by all calls. fetch
 * writes the response body to zipPath, unpacks it into unzipDir, deletes the zip and posts the
 * outcome through the handler.
 */
package com.solmelin.instatextview.online;

import android.os.Handler;
import android.os.Looper;

import com.solmelin.lib.zip.ZipUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a font's zip on a thread of its own, unpacks it and tells the listener on the main
 * thread.
 */
final class FontDownloader {

    private final OkHttpClient client = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    final void download(String url, String zipPath, String unzipDir, FontDownloadListener listener) {
        new Thread(new FontDownloadTask(this, url, zipPath, unzipDir, listener)).start();
    }

    /**
     * Runs on the download thread.
     */
    final void fetch(String url, String zipPath, String unzipDir, FontDownloadListener listener) {
        // done only ever takes the unzip result. An unsuccessful status, a missing body or an
        // IOException during the request or copy leave it false, and the listener hears failure.
        boolean done = false;
        try {
            Response response = client.newCall(new Request.Builder().url(url).build()).execute();
            try {
                if (response.isSuccessful() && response.body() != null) {
                    InputStream in = response.body().byteStream();
                    OutputStream out = new FileOutputStream(zipPath);
                    try {
                        byte[] buffer = new byte[8192];
                        int n;
                        // Copies in 8 KiB chunks until read returns -1 at the end of the stream.
                        while ((n = in.read(buffer)) > 0) {
                            out.write(buffer, 0, n);
                        }
                    } finally {
                        out.close();
                    }
                    done = ZipUtil.unzip(zipPath, unzipDir);
                    // The zip is deleted after the unzip, whether or not the unzip succeeded.
                    new File(zipPath).delete();
                }
            } finally {
                // The response is closed in a finally block, so its connection is released even
                // when the status was not successful.
                response.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Posted after the try block, so the listener hears once from each fetch that ends
        // normally or by an IOException, and always on the main thread.
        mainHandler.post(new FontDownloadResultRunnable(listener, done));
    }
}
