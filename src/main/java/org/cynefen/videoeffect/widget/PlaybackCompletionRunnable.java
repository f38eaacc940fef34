/*
 * Calls resetPlayback on the VideoShowView2 reached through its PlaybackCompletionListener,
 * running from the view's handler after completion.
 */
package org.cynefen.videoeffect.widget;

final class PlaybackCompletionRunnable implements Runnable{
	
	final PlaybackCompletionListener listener;
	
	PlaybackCompletionRunnable(
			final PlaybackCompletionListener listener) {
		super();
		this.listener = listener;
	}

	@Override
	  public final void run() {
		listener.videoView.resetPlayback();
	  }
}
