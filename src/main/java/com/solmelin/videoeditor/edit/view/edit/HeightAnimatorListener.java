/*
 * Applies each animated height from CutView.toggleListHeight to the clip list.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.animation.ValueAnimator;

final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
  final CutView cutView;

  public HeightAnimatorListener(CutView cutView) {
    this.cutView = cutView;
  }

  @Override
  public void onAnimationUpdate( ValueAnimator valueAnimator ) {
    int currentValue = (Integer) valueAnimator.getAnimatedValue();
    if (this.cutView.imageListView != null) {
      // Writing into the existing layout params shows nothing on screen until requestLayout runs,
      // so each frame needs both steps.
      this.cutView.imageListView.getLayoutParams().height = currentValue;
      this.cutView.imageListView.requestLayout();
    }
  }
}
