/*
 * Runs on the main thread and tells a music-list request's listener that it failed; the listener
 * gets no exception details, and a null listener is skipped.
 */
package org.zenritec.onlinemusiclibrary.music;

import java.io.IOException;

final class FailureNotifier implements Runnable {
    final MusicListRequestCallback callback;
    final IOException e;

    FailureNotifier(MusicListRequestCallback callback, IOException e) {
        this.callback = callback;
        this.e = e;
    }

    @Override
    public final void run() {
        if (this.callback.listener != null) {
            this.callback.listener.onFailure();
        }

    }
}
