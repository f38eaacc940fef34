package com.solmelin.instatextview.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout, in a FrameLayout, that keeps the height it was first laid out with: when the
 * window shrinks for the soft keyboard, its first height is put back.
 */
public class LHHConstRelativeLayout extends RelativeLayout {

    int layoutHeight;

    public LHHConstRelativeLayout(Context context) {
        super(context);
    }

    public LHHConstRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutHeight == 0) {
            layoutHeight = h;
        } else if (h != layoutHeight) {
            post(new LayoutParamsUpdater(this, w));
        }
    }
}
