/*
 * Sets the edit view's image to each animated height and sets the top layout's bottom margin to
 * that height plus the menu container's height, e.g. 300 + 120 = 420; only the image view is
 * null-checked.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class HeightAnimatorListener2 implements ValueAnimator.AnimatorUpdateListener {

	final BaseEditView view;

	HeightAnimatorListener2(BaseEditView view) {
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		int value = (Integer)animation.getAnimatedValue();
		if(view.imageView != null) {
			view.imageView.getLayoutParams().height = value;
			view.imageView.requestLayout();
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)view.topLayout.getLayoutParams();
			lp.bottomMargin = value + view.menuContainer.getHeight();
		}
	}

}
