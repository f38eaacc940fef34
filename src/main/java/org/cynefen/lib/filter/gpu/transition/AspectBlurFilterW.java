package org.cynefen.lib.filter.gpu.transition;

/**
 * The horizontal (first) pass of the blurred letterbox background, with the region's x measured in
 * output heights.
 */
public final class AspectBlurFilterW extends RegionBlurFilter {
    private AspectBlurFilterW(int radius) {
        super(radius, true);
    }

    /** A pass blurring over radius pixels. */
    public static AspectBlurFilterW create(int radius) {
        return new AspectBlurFilterW(radius);
    }

    public void setHorizontal() {
        setPass(true);
    }
}
