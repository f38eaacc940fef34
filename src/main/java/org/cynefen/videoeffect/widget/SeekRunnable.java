/*
 * Seeks the VideoShowView2 to the stored position; SeekCompleteListener posts it with the last
 * queued position.
 */
package org.cynefen.videoeffect.widget;

final class SeekRunnable implements Runnable {

	final SeekCompleteListener listener;
	final int position;

	SeekRunnable(final SeekCompleteListener listener, int position) {
		super();
		this.listener = listener;
		this.position = position;
	}

	@Override
	public final void run() {
		listener.videoView.seekTo(position);
	}
}
