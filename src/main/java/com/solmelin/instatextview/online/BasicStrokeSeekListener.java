package com.solmelin.instatextview.online;

import android.widget.SeekBar;

import com.solmelin.lib.util.ScreenUtils;

final class BasicStrokeSeekListener implements SeekBar.OnSeekBarChangeListener {
	
    final LHH_OnlineBasicStokeView strokeView;
	
	BasicStrokeSeekListener(LHH_OnlineBasicStokeView strokeView) {
        this.strokeView = strokeView;
	}

	/**
	 * Progress is converted with ScreenUtils.dpToPx before it becomes the stroke width, then the
	 * style redraws. This runs for user and programmatic changes alike.
	 */
	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		strokeView.strokeStyle.setStrokeWidth(ScreenUtils.dpToPx(strokeView.getContext(), progress));
		strokeView.strokeStyle.invalidate();
		
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {

	}
	
}
