/*
 * Seeks the video held by a PlayStartRunnable back to position 0; a failing seek is printed and
 * swallowed.
 */
package org.cynefen.videoeffect.widget;

final class DelayedSeekRunnable implements Runnable {
	final PlayStartRunnable task;

	DelayedSeekRunnable(final PlayStartRunnable task) {
		super();
		this.task = task;
	}

	@Override
	public final void run() {
		try {
			task.videoView.seekTo(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
