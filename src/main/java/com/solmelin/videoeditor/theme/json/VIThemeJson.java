package com.solmelin.videoeditor.theme.json;

import java.util.List;

/**
 * A theme's config.json: its name and icon, its music (file, where it is kept, the part played),
 * its background (type, blur, colour such as "#000000"), which lists of its effects are used, and
 * the effects themselves. A theme whose supportVersion is above the app's is not applied.
 */
public class VIThemeJson {
    public int supportVersion;
    public String themeName;
    public String themeIconName;
    public String musicFileName;
    public int musicPathType;
    public int musicSaveType;
    public int musicStartMs;
    public int musicEndMs;
    public int imageBgType;
    public int blurSize;
    public String backgroundColor;
    public int themeTransListUseType;
    public int themeResScaleListUseType;
    public int themeResEffectListUseType;
    public List<VIThemeEffectItem> effectList;
}
