/*
 * Shrinks a view's height linearly from targetHeight to 0 for ExpandableLayout, and reports
 * through willChangeBounds that the layout bounds change on every frame.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {

    final ExpandableLayout layout;
    final int targetHeight;
    final View view;
    CollapseAnimation(ExpandableLayout layout, View view, int targetHeight) {
        this.layout = layout;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // On the final frame the view is hidden instead of resized, and the layout is marked as
        // collapsed.
        if(interpolatedTime == 1){
            view.setVisibility(View.GONE);
            layout.expanded = false;
        }else{
            // Example: with targetHeight 200 and interpolatedTime 0.25, the height becomes 200 -
            // 50 = 150.
            view.getLayoutParams().height = targetHeight - (int)(targetHeight * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public final boolean willChangeBounds() {
        return true;
    }
}
