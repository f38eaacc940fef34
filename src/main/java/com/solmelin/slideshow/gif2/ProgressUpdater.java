/*
 * Runs on the dialog's handler to show the value ProgressTimerTask computed on the bar and as
 * text; for example, 57 shows "57%".
 */
package com.solmelin.slideshow.gif2;

final class ProgressUpdater implements Runnable {

	final ProgressTimerTask task;
	final int progress;

	ProgressUpdater(ProgressTimerTask task, int progress) {
		this.task = task;
		this.progress = progress;
	}

	@Override
	public final void run() {
		task.owner.progressBar.setProgress(progress);
		task.owner.progressText.setText(progress+"%");
	}
}
