package com.solmelin.lib.text.sticker.data;

import com.solmelin.lib.text.TextDrawer;

/**
 * A text on its way to the sticker layer.
 */
public final class TextStickerInfo {

    private final TextDrawer content;

    public TextStickerInfo(TextDrawer content) {
        this.content = content;
    }

    public final TextDrawer getContent() {
        return content;
    }
}
