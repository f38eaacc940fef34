package com.solmelin.instatextview.online;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.solmelin.lib.text.TextDrawer;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * A label of the material server: its text, colour and the position of its typeface in the font
 * list.
 */
final class OnlineLabel {

    final String text;
    final int color;
    final int font;

    OnlineLabel(JSONObject json) throws JSONException {
        text = json.getString("text");
        color = Color.parseColor(json.getString("color"));
        font = json.optInt("font", 0);
    }

    /**
     * A new text of the label's look; a typeface not (yet) in the font list leaves the default.
     */
    final TextDrawer createDrawer(Context context) {
        TextDrawer drawer = new TextDrawer(context, text);
        drawer.setTextColor(color);
        List<Typeface> typefaces = LHH_OnlineInstaTextView.getTypefaces();
        if (font < typefaces.size()) {
            drawer.setTypeface(typefaces.get(font));
            drawer.setFontIndex(font);
        }
        drawer.updateLayout();
        return drawer;
    }
}
