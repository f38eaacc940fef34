/*
 * Width animation that grows a view from zero toward startWidth, ends at WRAP_CONTENT, and
 * notifies the item's update listener on every frame.
 */
package com.solmelin.expandable;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class HItemExpandAnimation extends Animation {

	final ExpandableLayoutHItem item;
	final View view;

	final int startWidth;

	HItemExpandAnimation(final ExpandableLayoutHItem item, final View view, final int startWidth) {
		super();
		this.item = item;
		this.view = view;

		this.startWidth = startWidth;
	}

	@Override
	protected final void applyTransformation(final float interpolatedTime, final Transformation t) {

		// startWidth 300 at interpolated time 0.5 gives 150 pixels; the final frame uses
		// WRAP_CONTENT, so the width is not pinned to the value measured at the start.
		view.getLayoutParams().width = interpolatedTime == 1
				? ViewGroup.LayoutParams.WRAP_CONTENT
						: (int)(startWidth * interpolatedTime);

		view.requestLayout();
		// Runs after the width change is requested, the final frame included; item.expanded is
		// left alone because expand already set it.
		if (item.listener != null)
			item.listener.onUpdate();
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
