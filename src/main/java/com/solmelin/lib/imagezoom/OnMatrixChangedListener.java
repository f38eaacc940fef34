package com.solmelin.lib.imagezoom;

/**
 * Told each time the image matrix of an ImageViewTouchEx changes (zoom, pan, fit or a new
 * bitmap).
 */
public interface OnMatrixChangedListener {
    void onMatrixChanged();
}
