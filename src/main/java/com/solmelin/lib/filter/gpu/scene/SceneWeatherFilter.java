package com.solmelin.lib.filter.gpu.scene;

import com.solmelin.lib.filter.gpu.adjust.HslAdjustFilter;

/**
 * The levels correction of a weather scene (fireworks, night, sunset, backlight...): the same
 * levels as HslAdjustFilter, set with setLevels.
 */
public class SceneWeatherFilter extends HslAdjustFilter {
    public SceneWeatherFilter() {
        super();
    }
}
