/*
 * Posted runnable that adds a text item to the view's sticker view, then refreshes the view
 * through the static updateView.
 */
package com.solmelin.instatextview.online;

import com.solmelin.lib.text.TextItem;

final class InstaTextItemRunnable implements Runnable {

    final LHH_OnlineInstaTextView view;
    final TextItem item;

    InstaTextItemRunnable(LHH_OnlineInstaTextView view, TextItem item) {
        this.view = view;
        this.item = item;
    }

    public final void run() {
        view.stickerView.addItem(item);
        LHH_OnlineInstaTextView.updateView(view);
    }
	
}
