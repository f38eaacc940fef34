/*
 * When an animation ends, sets the center layout's top margin from topBarHidden and, if built with
 * relayout true, asks that layout to lay itself out again.
 */
package org.cynefen.videoeffect.activity;

import android.animation.Animator;
import android.widget.RelativeLayout;

final class TopBarAnimListener implements Animator.AnimatorListener {
  final VideoEffectReverseActivity activity;
  final boolean relayout;

  TopBarAnimListener(VideoEffectReverseActivity activity, boolean relayout) {
    this.activity = activity;
    this.relayout = relayout;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    if (activity.topBarHidden) {
      RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams();
      // A hidden top bar gives the full topBarHeight; a shown one gives height minus slide, so 150
      // and 100 give 50.
      layoutparams.topMargin = activity.topBarHeight;
    } else {
      RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams();
      layoutparams.topMargin = activity.topBarHeight - activity.topBarSlide;
    }
    // Changing the params alone does not trigger a layout pass, so without this the new margin
    // waits for the next one.
    if (relayout) {
      activity.centerLayout.requestLayout();
    }
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
  }
}
