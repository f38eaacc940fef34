package com.solmelin.lib.text;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * A picture behind the text, stretched over the text box widened by the given margins in pixels
 * (negative left and top reach out to the left and up).
 */
public class BackgroundDecoration extends TextDecoration {

    private final Rect margins;

    public BackgroundDecoration(TextDrawer drawer, Bitmap image, Rect margins) {
        super(drawer, image);
        this.margins = new Rect(margins);
    }

    @Override
    final RectF getBounds(RectF textBounds) {
        return new RectF(textBounds.left + margins.left, textBounds.top + margins.top,
                textBounds.right + margins.right, textBounds.bottom + margins.bottom);
    }
}
