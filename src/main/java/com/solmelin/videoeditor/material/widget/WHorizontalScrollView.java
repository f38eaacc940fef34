/*
 * Gives a horizontal scroll container whose one child is a horizontal LinearLayout row, built in
 * the constructor with 10 dp of padding on the left and right. The horizontal scroll bar is
 * hidden, and clearing views empties that row while the row itself stays in place.
 */
package com.solmelin.videoeditor.material.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solmelin.lib.util.ScreenUtils;

/**
 * 简单的横向滚动容器
 */
public class WHorizontalScrollView extends HorizontalScrollView {
    private LinearLayout contentLayout;

    public WHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // HorizontalScrollView accepts only one direct child, so this row is that child.
        this.contentLayout = new LinearLayout(context);
        this.contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        this.contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        this.contentLayout.setPadding(ScreenUtils.dp2px(context, 10.0f), 0, ScreenUtils.dp2px(context, 10.0f), 0);
        addView(this.contentLayout);
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    public void removeAllViews() {
        // contentLayout is null until the constructor assigns it, so a call made before then does
        // nothing.
        if (this.contentLayout != null) {
            this.contentLayout.removeAllViews();
        }
    }
}
