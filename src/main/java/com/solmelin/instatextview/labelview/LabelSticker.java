package com.solmelin.instatextview.labelview;

import com.solmelin.lib.text.TextDrawer;

/**
 * A label on its way to the sticker layer.
 */
public final class LabelSticker {

    private final TextDrawer content;

    public LabelSticker(TextDrawer content) {
        this.content = content;
    }

    public final TextDrawer getContent() {
        return content;
    }
}
