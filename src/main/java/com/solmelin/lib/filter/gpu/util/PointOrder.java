package com.solmelin.lib.filter.gpu.util;

import java.util.Comparator;

/** Orders curve points {x, y} by x. */
final class PointOrder implements Comparator<float[]> {
    @Override
    public int compare(float[] a, float[] b) {
        return Float.compare(a[0], b[0]);
    }
}
