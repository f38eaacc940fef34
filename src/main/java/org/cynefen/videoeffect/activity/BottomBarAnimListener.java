/*
 * When an animation ends, sets the top layout's top margin to match the top bar state; the start,
 * cancel and repeat callbacks do nothing.
 */
package org.cynefen.videoeffect.activity;

import android.animation.Animator;
import android.widget.RelativeLayout;

final class BottomBarAnimListener implements Animator.AnimatorListener {
  final VideoEffectReverseActivity activity;

  BottomBarAnimListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onAnimationStart(Animator animator) {
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    // With topBarHidden set, the layout sits flush at margin 0; otherwise it is pushed up by
    // topBarSlide, so a slide of 120 gives a margin of -120.
    if (activity.topBarHidden) {
      RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.topLayout.getLayoutParams();
      layoutparams.topMargin = 0;
    } else {
      RelativeLayout.LayoutParams layoutparams = (RelativeLayout.LayoutParams) activity.topLayout.getLayoutParams();
      layoutparams.topMargin = -activity.topBarSlide;
    }
  }

  @Override
  public final void onAnimationCancel(Animator animator) {
  }

  @Override
  public final void onAnimationRepeat(Animator animator) {
  }
}
