/*
 * Deferred task that adds a text item to the host's sticker view, then the host's extra item if
 * one is set; it does nothing while the sticker view is null.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.lib.text.TextItem;

final class ApplyStickerRunnable
        implements Runnable {

    final LHHInstaTextView3 view;

    final TextItem sticker;

    ApplyStickerRunnable(final LHHInstaTextView3 view,
        final TextItem sticker) {
        this.view = view;
        this.sticker = sticker;
    }

    public final void run() {
        if (view.textStickerView != null) {
            // Both adds share one try, so if the first throws, the extra item is skipped as well
            // and the exception is dropped.
            try {
                view.textStickerView.addItem(sticker);
                if (view.extraItem != null) {
                    view.textStickerView.addItem(view.extraItem);
                }
            } catch (final Exception ignore) {
                
            }
        }
    }
}
