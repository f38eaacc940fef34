/*
 * GridLayout subclass that adds no behaviour; its two constructors only forward XML attributes and
 * a default style attribute to GridLayout.
 */
package com.lanlario.solmelin.homeflow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;

public class WGridLayout extends GridLayout{
    public WGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
