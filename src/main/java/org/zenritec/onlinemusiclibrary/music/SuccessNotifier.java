/*
 * Runs on the main thread and hands the fetched response body to the request's listener, if one is
 * set.
 */
package org.zenritec.onlinemusiclibrary.music;

final class SuccessNotifier implements Runnable {
    final MusicListRequestCallback callback;
    final String body;

    SuccessNotifier(MusicListRequestCallback callback, String body) {
        this.callback = callback;
        this.body = body;
    }

    @Override
    public final void run() {
        if (this.callback.listener != null) {
            this.callback.listener.onSuccess(this.body);
        }

    }
}
