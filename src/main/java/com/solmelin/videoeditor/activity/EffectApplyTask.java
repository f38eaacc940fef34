/*
 * Applies the activity's effect list to the preview. It sets PreviewRefreshTask as the media
 * list's prepared callback before calling prepare, then stops playback and shows the effect list
 * panel.
 */
package com.solmelin.videoeditor.activity;

final class EffectApplyTask implements Runnable {
	EffectApplyTask(EffectSelectListener listener) {
		host = listener;
	}

	final EffectSelectListener host;

	public final void run() {
		host.activity.videoView.setEffect(host.activity.effectFilterGroup);
		host.activity.mediaList.setOnPreparedCallback(new PreviewRefreshTask(this));
		host.activity.mediaList.prepare();
		host.activity.videoView.stop();
		host.activity.showBottomPanel(BottomType.EFFECT_LIST);
	}
}
