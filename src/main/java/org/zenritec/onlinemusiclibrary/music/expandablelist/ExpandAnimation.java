/*
 * Grows a view's height from 0 toward a measured targetHeight for ExpandableLayout. It marks the
 * layout as expanded on the last frame and switches the height to WRAP_CONTENT, so later content
 * changes can still resize the view.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {

    final ExpandableLayout layout;
    final int targetHeight;
    final View view;
    ExpandAnimation(ExpandableLayout layout, View view, int targetHeight) {
        this.layout = layout;
        this.view = view;
        this.targetHeight = targetHeight;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        if(interpolatedTime == 1){
            layout.expanded = true;
        }

        // Example: targetHeight 200 at time 0.5 gives 100; at time 1 the height becomes
        // WRAP_CONTENT rather than a fixed 200.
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
