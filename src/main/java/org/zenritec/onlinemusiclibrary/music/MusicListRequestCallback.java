/*
 * OkHttp callback for the music-list request that moves every outcome onto the main thread through
 * the requester's handler. A non-2xx response or an error while reading the body becomes a
 * FailureNotifier. A readable body becomes a SuccessNotifier that carries its text.
 */
package org.zenritec.onlinemusiclibrary.music;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

final class MusicListRequestCallback implements okhttp3.Callback {
    final MusicListRequester requester;
    final MusicListListener listener;

    MusicListRequestCallback(MusicListRequester requester, MusicListListener listener) {
        this.requester = requester;
        this.listener = listener;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.requester.mainHandler.post(new FailureNotifier(this, e));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // Closed here because this path never reads the body, which releases the connection.
            response.close();
            this.requester.mainHandler.post(new FailureNotifier(this, new IOException("Unexpected code " + response.code())));
            return;
        }
        String body;
        try {
            // The whole body is read on OkHttp's background thread, so the main-thread listener
            // receives a plain string.
            body = response.body().string();
        } catch (IOException e) {
            onFailure(call, e);
            return;
        }
        this.requester.mainHandler.post(new SuccessNotifier(this, body));
    }
}
