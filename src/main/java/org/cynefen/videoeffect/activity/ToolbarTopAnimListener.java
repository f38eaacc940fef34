/*
 * When an animation ends, sets the center layout's top margin from the top bar state; the other
 * callbacks do nothing.
 */
package org.cynefen.videoeffect.activity;

import android.animation.Animator;
import android.widget.RelativeLayout;

final class ToolbarTopAnimListener implements Animator.AnimatorListener {
  final VideoEffectReverseActivity activity;

  ToolbarTopAnimListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // When topBarHidden is set, the margin is the full topBarHeight; otherwise it shrinks by
    // topBarSlide, so a height of 150 and a slide of 100 give 50.
    if (activity.topBarHidden) {
      RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams();
      layoutparams.topMargin = activity.topBarHeight;
    } else {
      RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.centerLayout.getLayoutParams();
      layoutparams.topMargin = activity.topBarHeight - activity.topBarSlide;
    }
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
  }
}
