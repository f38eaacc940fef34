/*
 * Deferred task that adds a text item to the host's sticker view and then passes that same host to
 * the static updateView.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.lib.text.TextItem;

final class StickerAddRunnable
        implements Runnable {
    
    final LHHInstaTextView view;
    
    final TextItem sticker;
    
    StickerAddRunnable(final LHHInstaTextView view,
        final TextItem sticker) {
        this.view = view;
        this.sticker = sticker;
    }
    
    public final void run() {
        view.textStickerView.addItem(sticker);
        LHHInstaTextView.updateView(view);
    }
}
