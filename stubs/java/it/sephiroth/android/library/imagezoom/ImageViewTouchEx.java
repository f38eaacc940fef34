/*
 * Stand-in for the members that the imagezoom build this app was compiled against adds to
 * ImageViewTouch and the served 2.3.0 lacks: one image-matrix listener slot (a(b_2)), the
 * translation of the displayed image (h(), i()) and b(), which applies a pending fit at once so
 * the new matrix can be read right after resetDisplay().
 */
package it.sephiroth.android.library.imagezoom;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;

public class ImageViewTouchEx extends ImageViewTouch {

    private b_2 matrixListener;

    public ImageViewTouchEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewTouchEx(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * One slot: a new listener replaces the old one, and null clears it.
     */
    public void a(b_2 listener) {
        matrixListener = listener;
    }

    @Override
    protected void onImageMatrixChanged() {
        super.onImageMatrixChanged();
        if (matrixListener != null) {
            matrixListener.a();
        }
    }

    /**
     * Lays the image out now when a bitmap or display type change is pending and the view has
     * a size, instead of waiting for the next layout pass.
     */
    public void b() {
        if (getWidth() > 0 && getHeight() > 0) {
            onLayout(true, getLeft(), getTop(), getRight(), getBottom());
        }
    }

    /** Horizontal translation of the displayed image, in pixels. */
    public float h() {
        return getValue(getImageViewMatrix(), Matrix.MTRANS_X);
    }

    /** Vertical translation of the displayed image, in pixels. */
    public float i() {
        return getValue(getImageViewMatrix(), Matrix.MTRANS_Y);
    }
}
