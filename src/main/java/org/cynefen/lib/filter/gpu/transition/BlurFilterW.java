package org.cynefen.lib.filter.gpu.transition;

/**
 * The horizontal (first) pass of the blurred letterbox background; the region is in fractions of the
 * output.
 */
public final class BlurFilterW extends RegionBlurFilter {
    private BlurFilterW(int radius) {
        super(radius, false);
    }

    /** A pass blurring over radius pixels. */
    public static BlurFilterW create(int radius) {
        return new BlurFilterW(radius);
    }

    public void setHorizontal() {
        setPass(true);
    }
}
