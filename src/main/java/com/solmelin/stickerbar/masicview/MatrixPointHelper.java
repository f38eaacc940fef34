/*
 * Tracks the image rectangle as two corner points in three forms. It keeps the original bitmap
 * corners, and the corners under the base display matrix with their size as scaledWidth and
 * scaledHeight; SgImageView.onLayout fills in both. It also keeps the corners under the last
 * matrix passed to applyMatrix. Getters hand out the internal arrays, so a held reference changes
 * on the next applyMatrix call.
 */
package com.solmelin.stickerbar.masicview;

import android.graphics.Matrix;

public final class MatrixPointHelper {
    float[] originalTopLeft;
    float[] originalBottomRight;

    float[] mappedTopLeft = new float[2];
    float[] mappedBottomRight = new float[2];

    private float[] matrixTopLeft = new float[2];
    private float[] matrixBottomRight = new float[2];

    float scaledWidth;
    float scaledHeight;

    MatrixPointHelper() {
    }

    public final float[] getOriginalTopLeft() {
        return this.originalTopLeft;
    }

    public final float[] getOriginalBottomRight() {
        return this.originalBottomRight;
    }

    public final float[] getMappedTopLeft() {
        return this.mappedTopLeft;
    }

    public final float getScaledWidth() {
        return this.scaledWidth;
    }

    public final float getScaledHeight() {
        return this.scaledHeight;
    }

    /**
     * The original corners must be assigned first; each is copied into scratch storage, mapped and
     * rounded, so the originals stay untouched.
     */
    public final void applyMatrix(Matrix matrix) {
        System.arraycopy(this.originalTopLeft, 0, this.matrixTopLeft, 0, 2);
        matrix.mapPoints(this.matrixTopLeft);
        roundPoint(this.matrixTopLeft);
        System.arraycopy(this.originalBottomRight, 0, this.matrixBottomRight, 0, 2);
        matrix.mapPoints(this.matrixBottomRight);
        roundPoint(this.matrixBottomRight);
    }

    public final float[] getMatrixTopLeft() {
        return this.matrixTopLeft;
    }

    public final float[] getMatrixBottomRight() {
        return this.matrixBottomRight;
    }

    /**
     * Width and height read the last applyMatrix result, not a live matrix.
     */
    public final float getWidth() {
        return this.matrixBottomRight[0] - this.matrixTopLeft[0];
    }

    public final float getHeight() {
        return this.matrixBottomRight[1] - this.matrixTopLeft[1];
    }

    /**
     * Rounds in place to whole pixels, with halves going upward: 12.5 becomes 13 and -12.5 becomes
     * -12.
     */
    static float[] roundPoint(float[] point) {
        point[0] = Math.round(point[0]);
        point[1] = Math.round(point[1]);
        return point;
    }
}
