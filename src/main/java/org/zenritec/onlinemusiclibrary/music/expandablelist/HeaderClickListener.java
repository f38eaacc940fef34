/*
 * Handles taps on an ExpandableLayout header. When no animation is running, it collapses visible
 * content from its current measured height, or measures hidden content and expands it from 0. It
 * then locks further taps until a ClickLockReleaser runs duration milliseconds later.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.os.Handler;
import android.view.View;

final class HeaderClickListener implements View.OnClickListener {

    final ExpandableLayout layout;

    HeaderClickListener(ExpandableLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(View view) {
        if (!layout.animating) {

            View v = layout.contentLayout;

            // Visibility, not the expanded flag, decides the direction, because the expanded flag
            // changes only on an animation's final frame.
            if (v.getVisibility() == View.VISIBLE) {
                // Collapse
                final int initialHeight = v.getMeasuredHeight();

                layout.currentAnimation = new CollapseAnimation(layout, v, initialHeight);
                layout.currentAnimation.setDuration(layout.duration);
                v.startAnimation(layout.currentAnimation);
            } else {
                // Expand
                v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                // The content is measured at the parent's exact width with unbounded height, which
                // gives the full height that wrapped text needs.
                final int targetHeight = v.getMeasuredHeight();

                // The height is set to 0 before the view becomes visible, so the first frame
                // starts closed.
                v.getLayoutParams().height = 0;
                v.setVisibility(View.VISIBLE);
                layout.currentAnimation = new ExpandAnimation(layout, v, targetHeight);
                layout.currentAnimation.setDuration(layout.duration);
                v.startAnimation(layout.currentAnimation);
            }
            layout.animating = true;

            // Clears the lock after the configured duration; this timer runs separately from the
            // animation's own end.
            new Handler().postDelayed(new ClickLockReleaser(this), layout.duration);
        }
    }
}
