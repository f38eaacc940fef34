/*
 * Centered horizontal LinearLayout that sets up a dot size and a dot spacing, each starting at 5
 * before the constructor passes it through ScreenUtils.dpToPx.
 */
package com.solmelin.slideshow.gif.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.solmelin.lib.util.ScreenUtils;

import java.util.List;

public class PageIndicatorView extends LinearLayout {
    //点的大小
    private int dotSize = 5;
    //点的间隔
    private int dotSpacing = 5;
    //点控件的集合
    private List<View> dots = null;
    private Context context = null;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setGravity(Gravity.CENTER);
        setOrientation(HORIZONTAL);
        // Both fields are overwritten with dpToPx of their initial 5, so any later use reads the
        // converted values.
        this.dotSize = ScreenUtils.dpToPx(context, dotSize);
        this.dotSpacing = ScreenUtils.dpToPx(context, dotSpacing);
    }
}
