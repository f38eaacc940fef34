/*
 * Runs on the dialog's handler once the timer passes 100: it swaps the percentage for the done
 * icon, sets the hint to Downloaded, and calls onDownloadComplete unless the user cancelled.
 */
package com.solmelin.slideshow.gif2;

import android.view.View;

final class DownloadFinishedTask implements Runnable {
	final ProgressTimerTask task;

	DownloadFinishedTask(ProgressTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if(task.owner.downloadIcon != null) {
			task.owner.downloadIcon.setVisibility(View.VISIBLE);
		}
		if(task.owner.progressText != null)
			task.owner.progressText.setVisibility(View.GONE);
		task.owner.hintText.setText("Downloaded");
		if(task.owner.listener != null && !task.owner.cancelled)
			task.owner.listener.onDownloadComplete();
	}
}
