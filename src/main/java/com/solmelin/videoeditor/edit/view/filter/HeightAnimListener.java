/*
 * Applies each animated height to the image list and sets the top panel's bottom margin to that
 * height plus the strip height plus 10dp, e.g. 1500 + 200 + 30 at density 3 gives 1730.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import com.solmelin.lib.util.ScreenUtils;

final class HeightAnimListener implements ValueAnimator.AnimatorUpdateListener {
  final FilterPanel panel;

  HeightAnimListener(FilterPanel panel) {
    this.panel = panel;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator animation) {
    if (panel.imageList == null)
      return;

    int value = (Integer) animation.getAnimatedValue();
    panel.imageList.getLayoutParams().height = value;
    panel.imageList.requestLayout();

    FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) panel.topPanel.getLayoutParams();
    p.bottomMargin = value + panel.filterList.getHeight() + ScreenUtils.dip2px(panel.context, 10.0F);
  }
}
