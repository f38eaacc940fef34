/*
 * Reacts to a store item click. If the network is up, it starts that item's download through
 * OnlineStoreActivity; otherwise it shows a network toast.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.widget.Toast;

import com.solmelin.stickerbar.xlbsticker.onlinestore.model.StickerItem;

final class NetworkCheckListener implements StoreItemListener {
    final OnlineStoreActivity activity;

    NetworkCheckListener(OnlineStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(StickerItem item) {
        if (OnlineStoreUtils.isNetworkAvailable(this.activity)) {
            OnlineStoreActivity.startDownload(this.activity, item);
        } else {
            // The toast is built once and kept on the activity, so repeated offline clicks reuse
            // one Toast.
            if (this.activity.toast == null) {
                this.activity.toast = Toast.makeText(this.activity, "please connect to the network !", Toast.LENGTH_SHORT);
            }
            this.activity.toast.show();
        }
    }
}
