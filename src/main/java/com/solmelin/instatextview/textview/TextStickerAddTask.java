package com.solmelin.instatextview.textview;

import com.solmelin.lib.text.sticker.data.TextStickerInfo;

/**
 * Deferred task that adds a text sticker's content to the sticker layer and then ends editing in
 * the editor view, with no refresh of the layer afterwards.
 */
final class TextStickerAddTask
        implements Runnable {
    
    final LHHShowTextStickerView view;
    
    final TextStickerInfo sticker;
    
    TextStickerAddTask(final LHHShowTextStickerView view,
        final TextStickerInfo sticker) {
        this.view = view;
        this.sticker = sticker;
    }
    
    public final void run() {
        view.stickerLayer.addTextSticker(sticker.getContent());
        view.editorView.finishEdit();
    }
}
