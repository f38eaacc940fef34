/*
 * Calls resetPlayback on the VideoShowView2 reached through its LoopCompletionListener; the
 * listener posts this task to the view's handler.
 */
package org.cynefen.videoeffect.widget;

final class LoopCompletionRunnable implements Runnable {

	final LoopCompletionListener listener;

	LoopCompletionRunnable(final LoopCompletionListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.videoView.resetPlayback();
	}
}
