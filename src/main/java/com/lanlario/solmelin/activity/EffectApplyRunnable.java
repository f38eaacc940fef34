/*
 * Applies the current effect list to the preview, queues a frame render on the clip manager and
 * runs pending tasks, then resumes playback and shows the effect list.
 */
package com.lanlario.solmelin.activity;

final class EffectApplyRunnable implements Runnable {
	final EffectSelectCallback callback;

	EffectApplyRunnable(EffectSelectCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.activity.videoShowView.setEffect(callback.activity.effectList);
		callback.activity.clipManager.postTask(new EffectResumeRunnable(this));
		callback.activity.clipManager.runPendingTasks();
		callback.activity.videoShowView.play();
		callback.activity.showEffectListView();
	}
}
