/*
 * Fluent setters write the size and corner points straight into one PointRatioMapper, and build
 * returns that same instance, so a later setter call still changes an already built mapper.
 */
package com.solmelin.stickerbar.masicview;

public final class MasicBuilder {
    private PointRatioMapper builderState = new PointRatioMapper();

    public final MasicBuilder setWidth(float width) {
        this.builderState.width = width;
        return this;
    }

    public final MasicBuilder setHeight(float height) {
        this.builderState.height = height;
        return this;
    }


    /**
     * The array is kept by reference, not copied.
     */
    public final MasicBuilder setTopLeft(float[] topLeft) {
        this.builderState.topLeft = topLeft;
        return this;
    }

    public final MasicBuilder setBottomRight(float[] bottomRight) {
        this.builderState.bottomRight = bottomRight;
        return this;
    }

    public final PointRatioMapper build() {
        return  this.builderState;
    }
}
