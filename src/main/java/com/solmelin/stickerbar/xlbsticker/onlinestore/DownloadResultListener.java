/*
 * Receives the store JSON and reposts it through a Handler, so parsing runs as a later message on
 * the looper of the thread that called onSuccess. Failures are ignored.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.os.Handler;

import com.solmelin.lib.resource.view.ResultCallback;

final class DownloadResultListener implements ResultCallback {
    final OnlineStoreActivity activity;

    DownloadResultListener(OnlineStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(String json) {
        new Handler().post(new ResultPostRunnable(this, json));
    }

    @Override
    public final void onFailure() {
    }
}
