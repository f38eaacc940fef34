package com.solmelin.lib.filter.gpu.util;

/**
 * Clockwise turn of the input image on the output.
 */
public enum Rotation {
    NORMAL, ROTATION_90, ROTATION_180, ROTATION_270
}
