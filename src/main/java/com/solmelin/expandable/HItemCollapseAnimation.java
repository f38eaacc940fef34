/*
 * Width animation that shrinks a view from startWidth to zero, then hides it and marks the
 * ExpandableLayoutHItem as not expanded.
 */
package com.solmelin.expandable;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class HItemCollapseAnimation extends Animation {

	final ExpandableLayoutHItem item;
	final View view;

	final int startWidth;

	HItemCollapseAnimation(final ExpandableLayoutHItem item, final View view, final int startWidth) {
		super();
		this.item = item;
		this.view = view;

		this.startWidth = startWidth;
	}

	@Override
	protected final void applyTransformation(final float interpolatedTime, final Transformation t) {

		if (interpolatedTime == 1) {
			view.setVisibility(View.GONE);
			item.expanded = false;
		}
		else {
			// startWidth 300 at interpolated time 0.5 gives 300 - 150 = 150 pixels; the final
			// frame hides the view instead of setting width 0.
			view.getLayoutParams().width = startWidth - (int)(startWidth * interpolatedTime);
			view.requestLayout();
		}
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
};
