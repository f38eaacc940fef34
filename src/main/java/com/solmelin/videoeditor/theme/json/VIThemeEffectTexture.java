package com.solmelin.videoeditor.theme.json;

/**
 * An image file of an effect, by its id.
 */
public class VIThemeEffectTexture {
    public int id;
    public String fileName;
}
