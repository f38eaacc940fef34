package org.cynefen.slideshow.theme;

/**
 * One picture or mask a theme step draws. Type 0 is an image at path (in the assets, or under the
 * theme's folder), type 1 an image at externalPath under an outside folder, type 2 an alpha mask
 * that fades from startAlpha to endAlpha; maskIndex and variant pick the mask's shape.
 */
public class Layer {
    public int type = 0;
    public String path = null;
    public String externalPath = null;
    public int maskIndex = 0;
    public float startAlpha = 1.0f;
    public float endAlpha = 1.0f;
    public int variant = 0;
}
