/*
 * Turns an OkHttp reply into a string, or null, and posts it to the client's mainHandler, where
 * MaterialResultRunnable hands it to the caller's ResultCallback.
 */
package com.solmelin.instatextview.online;

import com.solmelin.lib.resource.view.ResultCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The material server's reply, handed to the caller's callback on the main thread: the body of a
 * successful reply, else a failure.
 */
final class MaterialResponseCallback implements Callback {

    final MaterialApiClient client;
    final ResultCallback callback;

    MaterialResponseCallback(MaterialApiClient client, ResultCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // A network failure posts a null result, which becomes onFailure.
        client.mainHandler.post(new MaterialResultRunnable(callback, null));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        String body = null;
        try {
            // A non-2xx status, a missing body or an error while reading leaves the body null. The
            // response is closed in every case.
            if (response.isSuccessful() && response.body() != null) {
                body = response.body().string();
            }
        } catch (IOException e) {
            body = null;
        } finally {
            response.close();
        }
        client.mainHandler.post(new MaterialResultRunnable(callback, body));
    }
}
