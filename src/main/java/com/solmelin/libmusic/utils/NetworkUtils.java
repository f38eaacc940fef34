package com.solmelin.libmusic.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network state and plain HTTP GET requests of the music and GIF libraries.
 */
public final class NetworkUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The body of a GET of url, read on the calling thread; throws when the request fails or the
     * server answers with an error status.
     */
    public static String requestString(String url) throws IOException {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        } finally {
            response.close();
        }
    }

    /**
     * GETs url in the background; the listener hears the body, or the failure, on OkHttp's thread.
     */
    public static void fetch(String url, LoadingListener listener) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new FetchCallback(listener));
    }
}
