/*
 * Shrinks an item's content height linearly from targetHeight to 0 for
 * ExpandableLayoutItem.collapse. On the last frame it hides the view and marks the item as not
 * expanded.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ItemCollapseAnimation extends Animation {

    final ExpandableLayoutItem item;
    final int targetHeight;
    final View view;
    ItemCollapseAnimation(ExpandableLayoutItem layout, View view, int targetHeight) {
        this.item = layout;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        if(interpolatedTime == 1){
            view.setVisibility(View.GONE);
            item.expanded = false;
        }else{
            // Example: with targetHeight 120 and interpolatedTime 0.5, the height becomes 120 - 60
            // = 60.
            view.getLayoutParams().height = targetHeight - (int)(targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
