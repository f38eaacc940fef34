package com.solmelin.lib.sticker.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import com.solmelin.lib.sticker.image.StickerImage;
import com.solmelin.lib.sticker.res.SingleStickerRes;

/**
 * A sticker placed on the canvas. Its picture is drawn through the source matrix, then the display
 * matrix (its size and turn, changed by the touch handler), then the layer matrix (its place on the
 * layer), then moved by x, y. The whole transform is kept in the sticker's res.matrix.
 */
public final class StickerItem {

    public int x;

    public int y;

    public boolean visible = true;

    private final SingleStickerRes res;

    private final Matrix source;

    private final Matrix display;

    private Matrix layer;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public StickerItem(SingleStickerRes res, Matrix source, Matrix layer, Matrix display) {
        this.res = res;
        this.source = new Matrix(source);
        this.layer = new Matrix(layer);
        this.display = new Matrix(display);
        updateMatrix();
    }

    public SingleStickerRes getRes() {
        return res;
    }

    /**
     * The layer matrix: where the sticker sits on the layer.
     */
    public Matrix getMatrix() {
        return layer;
    }

    public void setMatrix(Matrix matrix) {
        this.layer = new Matrix(matrix);
        updateMatrix();
    }

    /**
     * The display matrix, which the touch handler scales and turns.
     */
    public Matrix getDisplayMatrix() {
        return display;
    }

    /**
     * Works out the whole transform into res.matrix and returns it.
     */
    public Matrix updateMatrix() {
        Matrix m = res.matrix;
        m.set(source);
        m.postConcat(display);
        m.postConcat(layer);
        m.postTranslate(x, y);
        return m;
    }

    /**
     * The sticker's picture corners on the canvas: (0,0), (w,0), (w,h), (0,h) as x, y pairs.
     */
    public float[] getCorners() {
        float w = res.getWidth();
        float h = res.getHeight();
        float[] points = {0, 0, w, 0, w, h, 0, h};
        updateMatrix().mapPoints(points);
        return points;
    }

    public RectF getBounds() {
        RectF rect = new RectF(0, 0, res.getWidth(), res.getHeight());
        updateMatrix().mapRect(rect);
        return rect;
    }

    /**
     * Whether the canvas point lies on the sticker's picture.
     */
    public boolean contains(float px, float py) {
        Matrix inverse = new Matrix();
        if (!updateMatrix().invert(inverse)) {
            return false;
        }
        float[] point = {px, py};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= res.getWidth() && point[1] <= res.getHeight();
    }

    /**
     * Scales by scale and turns by degrees about the canvas point (px, py), by changing the display
     * matrix.
     */
    public void transform(float scale, float degrees, float px, float py) {
        Matrix placed = new Matrix(layer);
        placed.postTranslate(x, y);
        Matrix inverse = new Matrix();
        if (!placed.invert(inverse)) {
            return;
        }
        Matrix change = new Matrix();
        change.postScale(scale, scale, px, py);
        change.postRotate(degrees, px, py);
        display.postConcat(placed);
        display.postConcat(change);
        display.postConcat(inverse);
        updateMatrix();
    }

    public void draw(Canvas canvas) {
        Bitmap bitmap = res.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, updateMatrix(), paint);
        }
    }

    /**
     * Renders the sticker alone, cut to the part that lies on the layer (0..layerWidth across), and
     * scaled by outputWidth / layerWidth when outputWidth is positive. Null when nothing of it is on
     * the layer.
     */
    public StickerImage createImage(int layerWidth, int outputWidth) {
        Bitmap bitmap = res.getBitmap();
        if (bitmap == null || bitmap.isRecycled() || layerWidth <= 0) {
            return null;
        }
        float scale = outputWidth > 0 ? outputWidth / (float) layerWidth : 1.0f;
        RectF bounds = getBounds();
        int left = (int) Math.floor(Math.max(bounds.left, 0) * scale);
        int top = (int) Math.floor(Math.max(bounds.top, 0) * scale);
        int right = (int) Math.ceil(Math.min(bounds.right, layerWidth) * scale);
        int bottom = (int) Math.ceil(bounds.bottom * scale);
        if (right - left <= 0 || bottom - top <= 0) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Matrix m = new Matrix(updateMatrix());
        m.postScale(scale, scale);
        m.postTranslate(-left, -top);
        canvas.drawBitmap(bitmap, m, paint);
        StickerImage image = new StickerImage(out, left, top);
        image.id = res.id;
        return image;
    }
}
