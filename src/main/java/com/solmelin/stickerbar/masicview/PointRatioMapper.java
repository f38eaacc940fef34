/*
 * Converts a view point to its fractional position inside the rectangle last mapped by a
 * MatrixPointHelper. With corners (100, 200) and (1100, 700), the point (600, 450) gives (0.5,
 * 0.5), and values below 0 or above 1 mean the point lies outside.
 */
package com.solmelin.stickerbar.masicview;

public final class PointRatioMapper {
    float width;
    float height;
    float[] topLeft;
    float[] bottomRight;

    private float[] matrixTopLeft = new float[2];
    private float[] matrixBottomRight = new float[2];
    private float[] spare = new float[2];
    private float[] ratio = new float[2];

    PointRatioMapper() {
    }

    /**
     * The same ratio array is returned and overwritten on every call; a zero-width or zero-height
     * rectangle gives infinite or NaN values.
     */
    public final float[] toRatio(float x, float y, MatrixPointHelper mr) {
        System.arraycopy(mr.getMatrixTopLeft(), 0, this.matrixTopLeft, 0, 2);
        System.arraycopy(mr.getMatrixBottomRight(), 0, this.matrixBottomRight, 0, 2);
        this.ratio[0] = (x - this.matrixTopLeft[0]) / (this.matrixBottomRight[0] - this.matrixTopLeft[0]);
        this.ratio[1] = (y - this.matrixTopLeft[1]) / (this.matrixBottomRight[1] - this.matrixTopLeft[1]);
        return this.ratio;
    }
}
