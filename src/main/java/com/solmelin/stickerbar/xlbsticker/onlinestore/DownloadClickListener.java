/*
 * Handles the download button. With no network it shows a toast; otherwise it may start the set's
 * download and then passes the set's name to the host listener.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.view.View;
import android.widget.Toast;

final class DownloadClickListener implements View.OnClickListener {
    final StickerDownloadView owner;

    DownloadClickListener(StickerDownloadView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (OnlineStoreUtils.isNetworkAvailable(this.owner.context)) {
            if (this.owner.listener != null) {
                // A download starts only when 1.data is absent and none is already running. The
                // unlocking flag stays true until DownloadCompleteListener clears it on a result
                // or a failure.
                if (!this.owner.stickerItem.hasFile("1.data") && !this.owner.unlocking) {
                    this.owner.unlocking = true;
                    this.owner.stickerItem.download(this.owner.context, new DownloadCompleteListener(this.owner));
                }
                // Runs even when no download starts, so the host hears of every click while a
                // listener is set.
                this.owner.listener.onActionRequested(this.owner.stickerItem.getName());
                return;
            }
            return;
        }
        Toast.makeText(this.owner.context, "please connect to the network !", Toast.LENGTH_SHORT).show();
    }
}
