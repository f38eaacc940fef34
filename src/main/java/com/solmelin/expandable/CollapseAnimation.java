/*
 * Height animation that shrinks a view from a given start height to zero, then hides the view and
 * marks the owning ExpandableLayout as collapsed.
 */
package com.solmelin.expandable;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class CollapseAnimation extends Animation {

	final ExpandableLayout layout;
	final View view;
	final int height;

	CollapseAnimation(final ExpandableLayout layout, final View view, final int height) {
		super();
		this.layout = layout;
		this.view = view;
		this.height = height;
	}

	@Override
	protected final void applyTransformation(final float interpolatedTime, final Transformation t) {
		if(interpolatedTime == 1){
			view.setVisibility(View.GONE);
			layout.expanded = false;
		}
		else{
			// With height 200 at interpolated time 0.25 this gives 200 - (int)50.0 = 150 pixels;
			// the final frame hides the view instead of setting height 0.
			view.getLayoutParams().height = height - (int)(height * interpolatedTime);
			view.requestLayout();
		}
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
};
