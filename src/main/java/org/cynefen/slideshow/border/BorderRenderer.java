package org.cynefen.slideshow.border;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws a colour border at a given size: a frame of the border's colour around a transparent
 * middle, so a photo drawn under it shows through the middle only.
 */
public final class BorderRenderer {

    private BorderRenderer() {
    }

    /**
     * A width x height bitmap with the frame; an IMAGE border gives its picture instead.
     */
    public static Bitmap render(Context context, int width, int height, WBBorderRes res) {
        if (res != null && res.getBorderType() == WBBorderRes.BorderType.IMAGE) {
            Bitmap image = res.getBorderBitmap();
            if (image != null) {
                return image;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        if (res == null) {
            return bitmap;
        }
        float stroke = Math.min(width, height) * res.widthRatio;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(res.color);
        new Canvas(bitmap).drawRect(stroke / 2, stroke / 2, width - stroke / 2, height - stroke / 2, paint);
        return bitmap;
    }
}
