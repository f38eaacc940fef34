/*
 * Slides two views together as a value animator runs, keeping them one screen width apart. In mode
 * 1 rightView sits one screen to the right of leftView and both move left as the value grows. In
 * any other mode rightView sits one screen to the left and both move right.
 */
package org.cynefen.videoeffect.activity;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

final class LayoutMarginAnimator implements ValueAnimator.AnimatorUpdateListener
{
  final VideoEffectReverseActivity activity;
  final int mode;
  final View leftView;
  final View rightView;

  LayoutMarginAnimator (VideoEffectReverseActivity activity, int mode, View view, View setting)
  {
    this.activity = activity;
    this.mode = mode;
    this.leftView = view;
    this.rightView = setting;
  }


  @Override
  public final void onAnimationUpdate (ValueAnimator animation)
  {
    int margin = (Integer) animation.getAnimatedValue();
    if (mode == 1)
    {
      // With screenWidth 1080 and an animated value of 300, leftView sits at -300 and rightView at
      // 780.
      if (leftView != null)
      {
        ((FrameLayout.LayoutParams) leftView.getLayoutParams()).leftMargin = -margin;
        leftView.requestLayout();
      }
      if (rightView != null)
      {
        ((FrameLayout.LayoutParams) rightView.getLayoutParams()).leftMargin = activity.screenWidth - margin;
        rightView.requestLayout();
      }
    }
    else
    {
      // With the same numbers, leftView sits at 300 and rightView at -780.
      if (leftView != null)
      {
        ((FrameLayout.LayoutParams) leftView.getLayoutParams()).leftMargin = margin;
        leftView.requestLayout();
      }
      if (rightView != null)
      {
        ((FrameLayout.LayoutParams) rightView.getLayoutParams()).leftMargin = margin - activity.screenWidth;
        rightView.requestLayout();
      }
    }
  }
}
