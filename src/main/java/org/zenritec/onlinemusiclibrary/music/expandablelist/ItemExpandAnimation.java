package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows an item's content height from 0 to targetHeight for ExpandableLayoutItem.expand, then
 * switches to WRAP_CONTENT on the last frame. The item's expanded flag is already set by expand,
 * so it is not touched here.
 */
final class ItemExpandAnimation extends Animation {

    final ExpandableLayoutItem item;
    final int targetHeight;
    final View view;
    ItemExpandAnimation(ExpandableLayoutItem layout, View view, int targetHeight) {
        this.item = layout;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Example: targetHeight 120 at time 0.25 gives 30; at time 1 the height becomes
        // WRAP_CONTENT.
        view.getLayoutParams().height = interpolatedTime == 1
                ? ViewGroup.LayoutParams.WRAP_CONTENT
                : (int)(targetHeight * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
