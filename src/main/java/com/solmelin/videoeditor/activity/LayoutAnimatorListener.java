/*
 * When an animation ends, resets the center layout's top margin to headerHeight while the toolbar
 * is collapsed, and otherwise to headerHeight minus topBarHeight. Unlike
 * TopMarginAnimatorListener, it follows the change with requestLayout. Start, cancel and repeat
 * events are ignored.
 */
package com.solmelin.videoeditor.activity;

import android.animation.Animator;
import android.widget.RelativeLayout;

final class LayoutAnimatorListener implements Animator.AnimatorListener {
    final VideoEditorActivity activity;
    /**
     * The constructor always sets this to true, so onAnimationEnd requests a layout every time.
     */
    final boolean requestRelayout;

    LayoutAnimatorListener(VideoEditorActivity activity) {
        this.activity = activity;
        this.requestRelayout = true;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    /**
     * For example, with headerHeight 200 and topBarHeight 56, an expanded toolbar gives a margin
     * of 144 and a collapsed one gives 200.
     */
    @Override
    public final void onAnimationEnd(Animator animation) {
        // LayoutParams are edited in place, so a layout is requested for the change to show.
        if (activity.toolbarCollapsed) {
            ((RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams()).topMargin = activity.headerHeight;
        } else {
            ((RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams()).topMargin = activity.headerHeight - activity.topBarHeight;
        }
        if (requestRelayout) {
            activity.centerLayout.requestLayout();
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
