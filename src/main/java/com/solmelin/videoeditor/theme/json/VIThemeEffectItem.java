package com.solmelin.videoeditor.theme.json;

/**
 * One effect of a theme. effectType: 0 fade in, 1 fade out, 2 special effect, 3 transition,
 * 4 pan/zoom of the pictures, 5 screen overlay, 8 mask, 9 colour filter (effectName names it).
 * transEffectType 1 takes a built-in effect by effectName; otherwise the effect is described by
 * the file jsonFileName in the theme's folder resPath, read into effectRes when the theme loads.
 */
public class VIThemeEffectItem {
    public int id;
    public int effectType;
    public int transEffectType;
    public int transUseType;
    public int startEndType;
    public int duration;
    public String effectName;
    public String resPath;
    public String jsonFileName;
    public VIThemeEffectRes effectRes;
}
