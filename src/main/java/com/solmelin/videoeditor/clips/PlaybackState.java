/*
 * Holds a play index and mode for an editor, starting at index 0 in idle mode.
 */
package com.solmelin.videoeditor.clips;

final class PlaybackState {
	PlaybackState(VideoEditor player) {
		this.owner = player;
		this.index = 0;
		this.mode = PlayMode.IDLE;
	}

	public int index;
	public int mode;
	final VideoEditor owner;
}
