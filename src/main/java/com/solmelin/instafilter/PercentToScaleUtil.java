package com.solmelin.instafilter;

public final class PercentToScaleUtil {
    /**
     * Converts a percentage to a scale, 100 giving 2.0.
     *
     * @param percentage percentage
     * @return scale
     */
    public static float percentToScale(int percentage) {
        // Linear with no clamping: 50 gives 1.0, 0 gives 0, 150 gives 3.0.
        float scale = percentage * 2.0f / 100.0f;
        return scale;
    }
}
