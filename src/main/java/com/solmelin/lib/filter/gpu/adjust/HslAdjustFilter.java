package com.solmelin.lib.filter.gpu.adjust;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;
import com.solmelin.lib.filter.gpu.util.ToneCurves;

/**
 * Levels, for all channels together or each on its own: min and max are the input black and white
 * points, mid the gamma of the range between them (1.0 straight), minOut and maxOut the output
 * range; all of 0..1. The levels become the tables of a curve texture.
 */
public class HslAdjustFilter extends ToneCurveFilter {
    /** Per channel (red, green, blue): min, mid, max, minOut, maxOut. */
    private final float[][] levels = new float[][] {
            {0.0f, 1.0f, 1.0f, 0.0f, 1.0f},
            {0.0f, 1.0f, 1.0f, 0.0f, 1.0f},
            {0.0f, 1.0f, 1.0f, 0.0f, 1.0f}
    };

    public HslAdjustFilter() {
        super();
    }

    public void setLevels(float min, float mid, float max) {
        setLevels(min, mid, max, 0.0f, 1.0f);
    }

    public void setLevels(float min, float mid, float max, float minOut, float maxOut) {
        for (int channel = 0; channel < 3; channel++) {
            levels[channel] = new float[] {min, mid, max, minOut, maxOut};
        }
        updateTables();
    }

    public void setRedLevels(float min, float mid, float max) {
        setRedLevels(min, mid, max, 0.0f, 1.0f);
    }

    public void setRedLevels(float min, float mid, float max, float minOut, float maxOut) {
        levels[0] = new float[] {min, mid, max, minOut, maxOut};
        updateTables();
    }

    public void setGreenLevels(float min, float mid, float max) {
        setGreenLevels(min, mid, max, 0.0f, 1.0f);
    }

    public void setGreenLevels(float min, float mid, float max, float minOut, float maxOut) {
        levels[1] = new float[] {min, mid, max, minOut, maxOut};
        updateTables();
    }

    public void setBlueLevels(float min, float mid, float max) {
        setBlueLevels(min, mid, max, 0.0f, 1.0f);
    }

    public void setBlueLevels(float min, float mid, float max, float minOut, float maxOut) {
        levels[2] = new float[] {min, mid, max, minOut, maxOut};
        updateTables();
    }

    private void updateTables() {
        int[][] tables = new int[3][];
        for (int channel = 0; channel < 3; channel++) {
            float[] l = levels[channel];
            tables[channel] = ToneCurves.levels(l[0], l[1], l[2], l[3], l[4]);
        }
        setCurveTables(tables);
    }
}
