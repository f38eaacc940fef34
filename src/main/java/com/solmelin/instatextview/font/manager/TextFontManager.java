package com.solmelin.instatextview.font.manager;

import android.content.Context;

import com.solmelin.instatextview.font.TextFontRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The fonts of the text tools, in the order their typefaces are listed: the default typeface,
 * then the fonts in assets/nfonts. The label styles pick theirs by position, up to the 21st.
 */
public class TextFontManager {

    static final String FONT_DIR = "nfonts/";

    private static final String[] FONTS = {
            "DejaVuSans-Bold", "DejaVuSans-Oblique", "DejaVuSans-BoldOblique", "DejaVuSans-ExtraLight",
            "DejaVuSansCondensed", "DejaVuSansCondensed-Bold", "DejaVuSansCondensed-Oblique",
            "DejaVuSansCondensed-BoldOblique", "DejaVuSansMono", "DejaVuSansMono-Bold",
            "DejaVuSansMono-Oblique", "DejaVuSansMono-BoldOblique", "DejaVuSerif", "DejaVuSerif-Bold",
            "DejaVuSerif-Italic", "DejaVuSerif-BoldItalic", "DejaVuSerifCondensed",
            "DejaVuSerifCondensed-Bold", "DejaVuSerifCondensed-Italic", "DejaVuSerifCondensed-BoldItalic"
    };

    private final List<TextFontRes> fonts = new ArrayList<TextFontRes>();

    public TextFontManager(Context context) {
        fonts.add(new TextFontRes("Default", null));
        for (String font : FONTS) {
            fonts.add(new TextFontRes(font, FONT_DIR + font + ".ttf"));
        }
    }

    public int getCount() {
        return fonts.size();
    }

    public TextFontRes getRes(int index) {
        return fonts.get(index);
    }
}
