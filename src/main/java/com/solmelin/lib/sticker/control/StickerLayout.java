package com.solmelin.lib.sticker.control;

import android.graphics.Canvas;

/**
 * The area of the sticker layer. Drawn first, it keeps everything drawn after it inside
 * width x height.
 */
public final class StickerLayout {

    private int width;

    private int height;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void draw(Canvas canvas) {
        if (width > 0 && height > 0) {
            canvas.clipRect(0, 0, width, height);
        }
    }
}
