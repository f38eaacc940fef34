package com.solmelin.lib.text;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * A picture to the left of the text. The place is given in four numbers: left is the gap to the
 * text in dp (a negative gap moves the picture further out), top the offset from the text's top
 * and right and bottom the width and height, the last three in text heights.
 */
public class LeftDecoration extends TextDecoration {

    private final RectF place;

    public LeftDecoration(TextDrawer drawer, Bitmap image, RectF place) {
        super(drawer, image);
        this.place = new RectF(place);
    }

    @Override
    final RectF getBounds(RectF textBounds) {
        float unit = textBounds.height();
        float width = place.right * unit;
        float left = textBounds.left - width + place.left * drawer.getDensity();
        float top = textBounds.top + place.top * unit;
        return new RectF(left, top, left + width, top + place.bottom * unit);
    }
}
