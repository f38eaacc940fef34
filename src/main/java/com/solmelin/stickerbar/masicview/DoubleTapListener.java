/*
 * Turns a double tap on an SgImageView into an animated zoom. It zooms around the tap up to the
 * maximum width, or, once the image is wider than half that maximum, back to the fitted width.
 */
package com.solmelin.stickerbar.masicview;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    final SgImageView owner;

    DoubleTapListener(SgImageView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        SgImageView view = this.owner;
        // Refreshes imageRect's corners from the live matrix, so the widths read below are
        // current.
        view.imageRect.applyMatrix(view.currentMatrix);
        float cw = view.imageRect.getWidth();
        float sm = view.maxWidth * 0.5F;
        float focusX = event.getX();
        float focusY = event.getY();
        float scale;
        if (cw > sm) { //已放大较多时双击恢复初始大小
            // Scales back to the fitted width and picks the pivot that carries the current
            // top-left corner onto the fitted one; e.g. fitted width 400, maxWidth 1000 and
            // current width 1000 give 0.4.
            scale = view.imageRect.getScaledWidth() / cw;
            float[] tl = view.imageRect.getMatrixTopLeft();
            float[] btl = view.imageRect.getMappedTopLeft();
            float[] fp = SgImageView.computeFocusPoint(tl, btl, scale);
            focusX = fp[0];
            focusY = fp[1];
        } else {
            // Zooms around the tap so the width reaches maxWidth; e.g. 400 to 1000 gives 2.5.
            scale = view.maxWidth / cw;
        }
        view.zoomAt(scale, scale, focusX, focusY);
        return true;

    }


}
