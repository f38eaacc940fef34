package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.lanlario.solmelin.R;

final class EffectLimitToastRunnable implements Runnable {
	final EffectAdjustListener adapter;

	EffectLimitToastRunnable(EffectAdjustListener adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		String toast_max_effect = adapter.activity.getResources().getString(R.string.toast_max_effect);
		// 30 fills the format argument and must equal the limit checked in onAddClicked.
		Toast.makeText(adapter.activity, String.format(toast_max_effect, new Object[]{30}), Toast.LENGTH_SHORT).show();
	}
}
