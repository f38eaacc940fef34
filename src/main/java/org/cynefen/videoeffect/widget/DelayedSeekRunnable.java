package org.cynefen.videoeffect.widget;

/**
 * Seek to zero scheduled by PlayStartRunnable; exceptions are only logged.
 */
final class DelayedSeekRunnable implements Runnable {
	final PlayStartRunnable listener;

	DelayedSeekRunnable(final PlayStartRunnable listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			listener.videoView.seekTo(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
