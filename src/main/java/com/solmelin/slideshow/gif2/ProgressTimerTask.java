/*
 * Timer task that DownloadDialog runs every 20 ms: it reads the bar and adds one, then posts a
 * ProgressUpdater, or a DownloadFinishedTask once the value passes 100, to the dialog's handler.
 */
package com.solmelin.slideshow.gif2;

import java.util.TimerTask;

final class ProgressTimerTask extends TimerTask {
	final boolean adShown;
	final DownloadDialog owner;

	ProgressTimerTask(DownloadDialog owner, boolean adShown) {
		super();
		this.owner = owner;
		this.adShown = adShown;
	}

	@Override
	public void run() {
		if(owner.cancelled)
			cancel();
		int progress = owner.progressBar.getProgress() + 1;
		if (progress > 100 || progress <= 0) {
			cancel();
			owner.handler.post(new DownloadFinishedTask(this));
		} else {
			owner.handler.post(new ProgressUpdater(this, progress));
		}
	}
}
