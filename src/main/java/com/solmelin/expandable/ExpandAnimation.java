/*
 * Height animation that grows a view from zero toward a measured target height and marks the
 * owning ExpandableLayout as expanded on the last frame.
 */
package com.solmelin.expandable;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

final class ExpandAnimation extends Animation {

	final ExpandableLayout layout;
	final View view;
	final int height;

	ExpandAnimation(final ExpandableLayout layout, final View view, final int height) {
		super();
		this.layout = layout;
		this.view = view;
		this.height = height;
	}

	@Override
	protected final void applyTransformation(final float interpolatedTime, final Transformation t) {

		if(interpolatedTime == 1){
			layout.expanded = true;
		}

		// Frames before the end use a fixed pixel height, for example 200 * 0.4 = 80. The final
		// frame switches to WRAP_CONTENT so the content is not pinned to the height measured when
		// the animation started.
		view.getLayoutParams().height = interpolatedTime == 1
				? ViewGroup.LayoutParams.WRAP_CONTENT
						: (int)(height * interpolatedTime);
		view.requestLayout();
	}

	@Override
	public final boolean willChangeBounds() {
		return true;
	}
}
