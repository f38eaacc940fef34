package com.solmelin.instatextview.online;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The font list of the text editor: a cell for each typeface of the text tools, its sample drawn
 * in it; tapping a cell tells the listener.
 */
public class FontItemProvider extends GridView {

    final FontItemAdapter items;
    FontSelectListener listener;

    public FontItemProvider(Context context) {
        this(context, null);
    }

    public FontItemProvider(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new FontItemAdapter(this);
        setAdapter(items);
    }

    public final void setListener(FontSelectListener listener) {
        this.listener = listener;
    }
}
