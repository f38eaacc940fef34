/*
 * Slides the edit view's tool bar by setting its left margin to each animated value, and fades the
 * image view to (screenWidth - value) / screenWidth, so a 1080 px width and a value of 270 give
 * alpha 0.75.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

final class AlphaAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

	final BaseEditView view;

	AlphaAnimatorListener(BaseEditView view) {
		this.view = view;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		if(view.toolBar != null
				&& view.mImageView != null) {
			int value = (Integer) animation.getAnimatedValue();
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.toolBar.getLayoutParams();
			lp.leftMargin = value;
			view.toolBar.requestLayout();
			// Within 5 px of the left edge the image is marked visible; this listener only ever
			// sets the flag.
			if (value <= 5) {
				view.mImageVisible = true;
			}
			float alpha = (float) (view.mScreenWidth - value) * 1.0f / ((float) view.mScreenWidth * 1.0f);
			view.mImageView.setAlpha(alpha);
		}
	}

}
