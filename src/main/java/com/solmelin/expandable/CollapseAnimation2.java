/*
 * Animates a view's height from its full value down to zero, then hides the view and marks the
 * owning item as collapsed.
 */
package com.solmelin.expandable;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation2 extends Animation {

    /**
     * Instance of the view to be collapsed.
     */
    final View view;

    /**
     * Height of the view to be collapsed.
     */
    final int height;

    /**
     * Instance of ExpandableLayoutItem.
     */
    final ExpandableLayoutItem item;

    CollapseAnimation2(ExpandableLayoutItem item, View view, int height) {
        super();
        this.item = item;
        this.view = view;
        this.height = height;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        // The final frame sets GONE instead of height zero, so the collapsed view takes no layout
        // space.
        if (interpolatedTime == 1.0F) {
            view.setVisibility(View.GONE);
            item.expanded = false;
        } else {
            // Height shrinks linearly with time: with height 200 and interpolatedTime 0.25 the
            // view is 200 - 50 = 150 pixels tall.
            view.getLayoutParams().height = height - (int) (height * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
