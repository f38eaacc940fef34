/*
 * Fades the transition layout from fully opaque to transparent over one second and shows the
 * content layout at once, without waiting for the fade.
 */
package com.lanlario.solmelin.activity;

import android.animation.ObjectAnimator;
import android.view.View;

final class FadeInRunnable implements Runnable {
	final VideoSelectorActivity2 activity;

	FadeInRunnable(VideoSelectorActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(activity.transitionLayout, "alpha", new float[]{1.0f, 0.0f});
		objectAnimator.setDuration(1000L);
		objectAnimator.start();
		activity.contentLayout.setVisibility(View.VISIBLE);
	}
}
