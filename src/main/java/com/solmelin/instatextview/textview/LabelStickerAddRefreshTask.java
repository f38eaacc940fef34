/*
 * Deferred task that adds a label's content to the sticker layer, ends editing in the editor view,
 * and then refreshes the layer so the new label is drawn.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.instatextview.labelview.LabelSticker;

final class LabelStickerAddRefreshTask
        implements Runnable {
    
    final LHHShowTextStickerView3 view;
    
    final LabelSticker label;
    
    LabelStickerAddRefreshTask(final LHHShowTextStickerView3 view,
        final LabelSticker label) {
        this.view = view;
        this.label = label;
    }
    
    public final void run() {
        view.stickerLayer.addLabelSticker(label.getContent());
        view.editorView.finishEdit();
        view.stickerLayer.refresh();
    }
}
