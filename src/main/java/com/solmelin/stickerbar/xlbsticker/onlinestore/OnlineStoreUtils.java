/*
 * Holds two static helpers for the store screen: a connectivity check and the step that reveals
 * the parsed groups.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

/**
 * Small helpers of the sticker store.
 */
public final class OnlineStoreUtils {

    private OnlineStoreUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows the groups read from the store's list.
     */
    public static void onStoreLoaded(OnlineStoreActivity activity) {
        // Touches views, so call it on the main thread after parseStoreJson has filled items.
        activity.progressBar.setVisibility(View.GONE);
        activity.adapter.notifyDataSetChanged();
    }
}
