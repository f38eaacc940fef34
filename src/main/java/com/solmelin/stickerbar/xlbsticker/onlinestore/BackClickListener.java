/*
 * Forwards a click on the panel's back button to the owning StickerDownloadView's listener as the
 * no-argument action. Without a listener the click is ignored.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final StickerDownloadView owner;

    BackClickListener(StickerDownloadView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onActionRequested();
        }
    }
}
