package com.solmelin.lib.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/**
 * A picture drawn with a TextDrawer's text. Each kind works out from the text box where it goes.
 */
public abstract class TextDecoration {

    final TextDrawer drawer;
    final Bitmap image;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    TextDecoration(TextDrawer drawer, Bitmap image) {
        this.drawer = drawer;
        this.image = image;
    }

    /**
     * Where the picture goes for the given text box.
     */
    abstract RectF getBounds(RectF textBounds);

    final void draw(Canvas canvas, RectF textBounds) {
        if (image != null && !image.isRecycled()) {
            paint.setAlpha(drawer.getOpacity());
            canvas.drawBitmap(image, null, getBounds(textBounds), paint);
        }
    }
}
