package com.solmelin.videoeditor.theme.json;

import java.util.List;

/**
 * An effect's own file: its name and icon, the GPU filter that draws it and that filter's numbers,
 * its textures (image files beside it), the materials that blend them, and its screens of
 * animations. parentPath and isAssertRes tell, once loaded, where its files are.
 */
public class VIThemeEffectRes {
    public String name;
    public String iconName;
    public String filterName;
    public List<Object> paramsOfFilter;
    public List<VIThemeEffectTexture> textures;
    public List<VIThemeEffectMaterial> materials;
    public List<VIThemeEffectScreen> screens;
    public String parentPath;
    public boolean isAssertRes;
}
