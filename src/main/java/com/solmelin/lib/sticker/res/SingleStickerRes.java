package com.solmelin.lib.sticker.res;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * One sticker picture placed on a sticker canvas. The canvas gives it its id when it is added and
 * keeps matrix as the sticker's place on the canvas (picture pixels to canvas pixels).
 */
public class SingleStickerRes {

    public int id;

    public Matrix matrix = new Matrix();

    private Bitmap bitmap;

    private boolean fixed = false;

    public SingleStickerRes(int id) {
        this.id = id;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 0 while there is no picture.
     */
    public int getWidth() {
        return bitmap != null && !bitmap.isRecycled() ? bitmap.getWidth() : 0;
    }

    public int getHeight() {
        return bitmap != null && !bitmap.isRecycled() ? bitmap.getHeight() : 0;
    }

    /**
     * The picture scaled to fit in width x height, keeping its proportions; null without a picture.
     */
    public Bitmap getThumbnail(int width, int height) {
        if (bitmap == null || bitmap.isRecycled() || width <= 0 || height <= 0) {
            return null;
        }
        float scale = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, w, h, true);
    }

    /**
     * A fixed sticker stays where it was placed.
     */
    public boolean isFixed() {
        return fixed;
    }

    /**
     * True while the sticker holds a picture that release() would free.
     */
    public boolean needsRelease() {
        return bitmap != null && !bitmap.isRecycled();
    }

    public void release() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
    }
}
