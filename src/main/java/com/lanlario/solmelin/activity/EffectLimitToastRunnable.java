package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.lanlario.solmelin.R;

final class EffectLimitToastRunnable implements Runnable {
	final EffectAdjustListener listener;

	EffectLimitToastRunnable(EffectAdjustListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		String toast_max_effect = listener.activity.getResources().getString(R.string.toast_max_effect);
		// 30 fills the format argument and must equal the limit checked in onAddClicked.
		Toast.makeText(listener.activity, String.format(toast_max_effect, new Object[]{30}), Toast.LENGTH_SHORT).show();
	}
}
