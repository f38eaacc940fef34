/*
 * Click handler that finishes the video selector activity without returning a result or changing
 * any state.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class VideoSelectorFinishClickListener implements View.OnClickListener {
	final VideoSelectorActivity2 activity;

	VideoSelectorFinishClickListener(VideoSelectorActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
