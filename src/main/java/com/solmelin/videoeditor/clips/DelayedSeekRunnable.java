/*
 * Second half of the delayed reset: it restarts the task's editor from position 0, printing and
 * swallowing any failure.
 */
package com.solmelin.videoeditor.clips;

final class DelayedSeekRunnable implements Runnable {
	DelayedSeekRunnable(DelayedResetRunnable task) {
		this.task = task;
	}

	public final void run() {
		try {
			this.task.player.playFrom(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final DelayedResetRunnable task;
}
