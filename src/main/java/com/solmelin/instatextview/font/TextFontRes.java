package com.solmelin.instatextview.font;

import android.content.Context;
import android.graphics.Typeface;

/**
 * A font of the text tools: a name and the asset it loads from. The font named "Default" is the
 * system's default typeface and has no asset.
 */
public final class TextFontRes {

    private final String name;
    private final String assetPath;
    private Typeface typeface;

    public TextFontRes(String name, String assetPath) {
        this.name = name;
        this.assetPath = assetPath;
    }

    public final String getName() {
        return name;
    }

    public final String getAssetPath() {
        return assetPath;
    }

    /**
     * Loaded once and kept. Null when the asset cannot be read as a font.
     */
    public final Typeface getTypeface(Context context) {
        if (typeface == null) {
            if (assetPath == null) {
                typeface = Typeface.DEFAULT;
            } else {
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
        return typeface;
    }
}
