package com.solmelin.lib.filter.gpu.scale;

/**
 * How an image of another aspect is fitted into the output: whole inside it (with the background
 * colour around it), or filling it and cropped.
 */
public enum ScaleType {
    CENTER_INSIDE, CENTER_CROP
}
