package com.solmelin.instatextview.textview;

import com.solmelin.lib.text.sticker.data.TextStickerInfo;

/**
 * Deferred task that adds a text sticker's content to the sticker layer, ends editing in the
 * editor view, and refreshes the layer so the sticker is drawn.
 */
final class TextStickerAddRefreshTask
        implements Runnable {
    
    final LHHShowTextStickerView3 view;
    
    final TextStickerInfo sticker;
    
    TextStickerAddRefreshTask(final LHHShowTextStickerView3 view,
        final TextStickerInfo sticker) {
        this.view = view;
        this.sticker = sticker;
    }
    
    public final void run() {
        view.stickerLayer.addTextSticker(sticker.getContent());
        view.editorView.finishEdit();
        view.stickerLayer.refresh();
    }
}
