package com.solmelin.lib.sticker.image;

import android.graphics.Bitmap;

/**
 * A sticker rendered out of the canvas: its picture, the rectangle it covers on the canvas, and the
 * file it is saved to.
 */
public final class StickerImage {

    public int id;

    private Bitmap bitmap;

    private String path;

    private int x;

    private int y;

    private int width;

    private int height;

    public StickerImage(Bitmap bitmap, int x, int y) {
        this.bitmap = bitmap;
        this.x = x;
        this.y = y;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /**
     * The saved file, the same as getPath().
     */
    public String getImagePath() {
        return path;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getLeft() {
        return x;
    }

    public int getTop() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
