package org.cynefen.lib.filter.gpu.transition;

/**
 * The vertical (second) pass of the blurred letterbox background, with the region's x measured in
 * output heights.
 */
public final class AspectBlurFilterH extends RegionBlurFilter {
    private AspectBlurFilterH(int radius) {
        super(radius, true);
    }

    /** A pass blurring over radius pixels. */
    public static AspectBlurFilterH create(int radius) {
        return new AspectBlurFilterH(radius);
    }

    public void setVertical() {
        setPass(false);
    }
}
