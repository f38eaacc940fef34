package com.solmelin.instatextview.textview;

import com.solmelin.lib.text.TextItem;

final class StickerAddRefreshRunnable
        implements Runnable {
    
    final LHHInstaTextView3 view;
    
    final TextItem sticker;
    
    StickerAddRefreshRunnable(final LHHInstaTextView3 view,
        final TextItem sticker) {
        this.view = view;
        this.sticker = sticker;
    }
    
    /**
     * textStickerView must be non-null here; the sticker is added before callRefresh runs.
     */
    public final void run() {
        view.textStickerView.addItem(sticker);
        LHHInstaTextView3.callRefresh(view);
    }
}
