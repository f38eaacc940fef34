/*
 * Slides the transition edit view by writing each animated value into its left margin. On the
 * update whose value equals targetMargin, it removes the view from the content layer, resets its
 * image list and drops the activity's reference.
 */
package com.solmelin.videoeditor.activity;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

/**
 * 删除动画更新监听器
 */
final class RemoveViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    final VideoEditorActivity activity;
    final int targetMargin;

    RemoveViewAnimationListener(VideoEditorActivity activity, int targetMargin) {
        this.activity = activity;
        this.targetMargin = targetMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        if (activity.transEditView == null) {
            return;
        }
        int margin = (Integer) anim.getAnimatedValue();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.transEditView.getLayoutParams();
        params.leftMargin = margin;
        activity.transEditView.requestLayout();

        // 动画完成，移除View
        if (margin != targetMargin || activity.transEditView == null) {
            return;
        }
        // Reached only on an update whose value equals targetMargin exactly. A view that is no
        // longer a child of contentLayer is not removed again.
        if (activity.contentLayer.indexOfChild(activity.transEditView) >= 0) {
            activity.contentLayer.removeView(activity.transEditView);
        }
        activity.transEditView.resetImageList();
        // With the field null, later updates return at the first check, so this cleanup runs at
        // most once per view.
        activity.transEditView = null;
    }
}
