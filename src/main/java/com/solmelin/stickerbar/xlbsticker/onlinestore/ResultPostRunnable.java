/*
 * Runs on the handler's thread with the JSON passed in from DownloadResultListener.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.util.Log;

final class ResultPostRunnable implements Runnable {
    final DownloadResultListener owner;
    final String json;

    ResultPostRunnable(DownloadResultListener owner, String json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public final void run() {
        // Null or empty JSON is dropped. Otherwise the activity parses it first, so onStoreLoaded
        // runs only after parseStoreJson returns.
        if (this.json != null && this.json.length() > 0) {
            Log.d("xlb", "result json____2");
            this.owner.activity.parseStoreJson(this.json);
            OnlineStoreUtils.onStoreLoaded(this.owner.activity);
        }
    }
}
