package com.solmelin.lib.filter.gpu.util;

/**
 * Turns slider values of an editor (-100..100, 0 meaning unchanged) into the parameters of the
 * adjust filters: contrast and saturation scale around 1.0, brightness shifts around 0.0.
 */
public final class ValueConverter {

    /** -100 gives 0.0 (flat grey), 0 gives 1.0, 100 gives 2.0. */
    public static float toContrast(float value) {
        return 1.0f + value / 100.0f;
    }

    /** -100 gives 0.0 (greyscale), 0 gives 1.0, 100 gives 2.0. */
    public static float toSaturation(float value) {
        return 1.0f + value / 100.0f;
    }

    /** -100 gives -1.0, 0 gives 0.0, 100 gives 1.0. */
    public static float toBrightness(float value) {
        return value / 100.0f;
    }
}
