/*
 * The app's subclass of the imagezoom ImageViewTouch: it adds the image-matrix listener, the
 * translation getters and the pending-layout call that the edit panels use.
 */
package com.solmelin.lib.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class ImageViewTouchEx extends ImageViewTouch {

    private OnMatrixChangedListener matrixListener;

    public ImageViewTouchEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouchEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One slot: a new listener replaces the old one, and null clears it.
     */
    public void setOnMatrixChangedListener(OnMatrixChangedListener listener) {
        matrixListener = listener;
    }

    @Override
    protected void onImageMatrixChanged() {
        super.onImageMatrixChanged();
        if (matrixListener != null) {
            matrixListener.onMatrixChanged();
        }
    }

    /**
     * Lays the image out now when a bitmap or display type change is pending and the view has
     * a size, instead of waiting for the next layout pass, so the new matrix can be read right
     * after resetDisplay().
     */
    public void applyPendingLayout() {
        if (getWidth() > 0 && getHeight() > 0) {
            onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        }
    }

    /** Horizontal translation of the displayed image, in pixels. */
    public float getImageTranslateX() {
        return getValue(getImageViewMatrix(), Matrix.MTRANS_X);
    }

    /** Vertical translation of the displayed image, in pixels. */
    public float getImageTranslateY() {
        return getValue(getImageViewMatrix(), Matrix.MTRANS_Y);
    }
}
