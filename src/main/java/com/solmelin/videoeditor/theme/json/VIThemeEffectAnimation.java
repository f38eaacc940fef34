package com.solmelin.videoeditor.theme.json;

/**
 * A pan/zoom: scale and offsets (fractions of the picture) from their first value to their
 * second; one value holds still. materialId -1 moves the picture, -2 the next picture of a
 * transition, another id the material of that id.
 */
public class VIThemeEffectAnimation {
    public int materialId;
    public float[] scaleX;
    public float[] transX;
    public float[] transY;
}
