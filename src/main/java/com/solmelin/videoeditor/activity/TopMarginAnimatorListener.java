/*
 * When an animation ends, sets the center layout's top margin to headerHeight while the toolbar is
 * collapsed, or to headerHeight minus topBarHeight otherwise. Unlike LayoutAnimatorListener, it
 * changes the LayoutParams without calling requestLayout, so the new margin shows only at the next
 * layout pass.
 */
package com.solmelin.videoeditor.activity;

import android.animation.Animator;
import android.widget.RelativeLayout;

final class TopMarginAnimatorListener implements Animator.AnimatorListener {
    final VideoEditorActivity activity;

    TopMarginAnimatorListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (activity.toolbarCollapsed) {
            ((RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams()).topMargin = activity.headerHeight;
        } else {
            ((RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams()).topMargin = activity.headerHeight - activity.topBarHeight;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }
}
