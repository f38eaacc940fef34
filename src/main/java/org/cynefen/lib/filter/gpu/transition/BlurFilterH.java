package org.cynefen.lib.filter.gpu.transition;

/**
 * The vertical (second) pass of the blurred letterbox background; the region is in fractions of the
 * output.
 */
public final class BlurFilterH extends RegionBlurFilter {
    private BlurFilterH(int radius) {
        super(radius, false);
    }

    /** A pass blurring over radius pixels. */
    public static BlurFilterH create(int radius) {
        return new BlurFilterH(radius);
    }

    public void setVertical() {
        setPass(false);
    }
}
