package com.solmelin.videoeditor.theme.json;

/**
 * How an effect draws one of its textures over the picture (overlayMode, the blend).
 */
public class VIThemeEffectMaterial {
    public int textureId;
    public int overlayMode;
}
