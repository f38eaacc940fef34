package com.solmelin.videoeditor.theme.json;

/**
 * A pan/zoom a theme gives its pictures, for duration ms.
 */
public class VIThemeVIResScalePos {
    public int duration;
    public VIThemeEffectAnimation animation;

    public VIThemeVIResScalePos() {
    }
}
