/*
 * Deferred task that adds a label's content to the sticker layer and then ends editing; unlike the
 * refresh variant, it does not refresh the layer afterwards.
 */
package com.solmelin.instatextview.textview;

import com.solmelin.instatextview.labelview.LabelSticker;

final class LabelStickerUpdateTask
        implements Runnable {
    
    final LHHShowTextStickerView view;
    
    final LabelSticker label;
    
    LabelStickerUpdateTask(final LHHShowTextStickerView view,
        final LabelSticker label) {
        this.view = view;
        this.label = label;
    }
    
    public final void run() {
        view.stickerLayer.addLabelSticker(label.getContent());
        view.editorView.finishEdit();
    }
}
