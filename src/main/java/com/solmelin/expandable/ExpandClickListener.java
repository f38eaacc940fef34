/*
 * Header click handler for ExpandableLayout that toggles the content panel with a height
 * animation. It reads and writes the layout's package-visible contentLayout, animation, animating
 * and duration fields, picks collapse or expand from the panel's visibility, and posts a
 * ClickResetRunnable after duration ms so that a later click is accepted again.
 */
package com.solmelin.expandable;

import android.os.Handler;
import android.view.View;

final class ExpandClickListener implements View.OnClickListener {

	final ExpandableLayout layout;

	ExpandClickListener(ExpandableLayout layout) {
		this.layout = layout;
	}


	@Override
	public final void onClick(View view){
		// Clicks that arrive while an animation is running are dropped.
		if(!layout.animating){
			final View container = layout.contentLayout;
			if(container.getVisibility() == View.VISIBLE){
				final int measuredHeight = container.getMeasuredHeight();
				layout.animation = new CollapseAnimation(layout, container, measuredHeight);
				layout.animation.setDuration(layout.duration);
				container.startAnimation(layout.animation);
			}
			else{

				// The panel is GONE here, so its size has to be measured explicitly: the parent's
				// exact width and an unbounded height give the full height the content needs at
				// that width.
				container.measure(View.MeasureSpec.makeMeasureSpec(((View) container.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
						View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
				final int measuredHeight = container.getMeasuredHeight();

				// Setting height 0 before making the panel VISIBLE stops it from flashing at full
				// size before the first animation frame.
				container.getLayoutParams().height = 0;
				container.setVisibility(View.VISIBLE);

				layout.animation = new ExpandAnimation(layout, container, measuredHeight);
				layout.animation.setDuration(layout.duration);
				container.startAnimation(layout.animation);
			}
			layout.animating = true;
			// new Handler() binds to the current thread's looper, which here is the UI thread that
			// runs onClick; the delay equals the animation length.
			new Handler().postDelayed(new ClickResetRunnable(this), layout.duration);
		}
	}
}
