/*
 * Turns OkHttp's answer to a fetch into a single LoadingListener call. A successful status passes
 * the body to onSuccess. Any other status passes an IOException naming it, and so does a failed
 * read of the body.
 */
package com.solmelin.libmusic.utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class FetchCallback implements Callback {

    final LoadingListener listener;

    FetchCallback(LoadingListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        listener.onFailure(e);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    listener.onFailure(e);
                    return;
                }
                listener.onSuccess(body);
            } else {
                listener.onFailure(new IOException("HTTP " + response.code()));
            }
        } finally {
            // Closing in finally releases the response on every path, including when the listener
            // throws.
            response.close();
        }
    }
}
