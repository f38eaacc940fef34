/*
 * Redraws one preview frame by reaching the activity through the EffectApplyTask that registered
 * it.
 */
package com.solmelin.videoeditor.activity;

final class PreviewRefreshTask implements Runnable {
	PreviewRefreshTask(EffectApplyTask task) {
		host = task;
	}

	final EffectApplyTask host;

	public final void run() {
		host.host.activity.videoView.renderFrame();
	}
}
