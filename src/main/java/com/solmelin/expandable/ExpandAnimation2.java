package com.solmelin.expandable;

import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation2 extends Animation {

    /**
     * Instance of View to be animated as the ExpandableLayoutItem wants to hide/show.
     */
    final View view;

    /**
     * Height of the view to be animated.
     */
    final int height;

    /**
     * Hold the instance of ExpandableLayoutItem.
     */
    final ExpandableLayoutItem item;

    ExpandAnimation2(ExpandableLayoutItem item, View view, int height) {
        super();
        this.item = item;
        this.view = view;
        this.height = height;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        LayoutParams lp = view.getLayoutParams();
        // The final frame switches to WRAP_CONTENT so the view can follow later content changes;
        // earlier frames scale, e.g. height 200 at 0.25 gives 50.
        lp.height = interpolatedTime == 1.0F ? LayoutParams.WRAP_CONTENT : (int) (height * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        // Tells the animation system that layout bounds change on each frame.
        return true;
    }
}
