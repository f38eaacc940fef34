/*
 * Sets the top bar's final top margin when an animation ends: zero while the activity's
 * topBarHidden flag is set, minus topBarSlide otherwise. A layout pass is requested only when
 * relayout was true. The start, cancel and repeat callbacks do nothing.
 */
package org.cynefen.videoeffect.activity;

import android.animation.Animator;
import android.widget.RelativeLayout;

final class AnimationEndListener implements Animator.AnimatorListener
{
  final VideoEffectReverseActivity activity;
  final boolean relayout;

  AnimationEndListener (VideoEffectReverseActivity activity, boolean relayout)
  {
    this.activity = activity;
    this.relayout = relayout;
  }

  @Override
  public final void onAnimationStart (Animator animation)
  {
  }

  @Override
  public final void onAnimationEnd (Animator animation)
  {
    // The flag is read at end time, so with topBarSlide 120 and the flag clear the bar settles at
    // margin -120.
    if (activity.topBarHidden)
    {
      ((RelativeLayout.LayoutParams) activity.topLayout.getLayoutParams()).topMargin = 0;
    }
    else
    {
      ((RelativeLayout.LayoutParams) activity.topLayout.getLayoutParams()).topMargin = -activity.topBarSlide;
    }
    if (relayout)
    {
      activity.topLayout.requestLayout();
    }
  }

  @Override
  public final void onAnimationCancel (Animator animation)
  {
  }

  @Override
  public final void onAnimationRepeat (Animator animation)
  {
  }
}
