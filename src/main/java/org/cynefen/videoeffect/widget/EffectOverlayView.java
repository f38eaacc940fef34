package org.cynefen.videoeffect.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layer over the reverse screen's preview that holds the views of effects shown on it.
 */
public class EffectOverlayView extends FrameLayout {

	public EffectOverlayView(Context context) {
		super(context);
	}

	public EffectOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Drops the effect views it holds.
	 */
	public final void release() {
		removeAllViews();
	}
}
