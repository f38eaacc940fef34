/*
 * Looks up the clip at the editor's index and at the next index, and runs the time update with the
 * current clock only when both exist and are distinct objects. The comparison is by reference, not
 * equality.
 */
package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.resouce.InputRes;

final class ResAdvanceRunnable implements Runnable {
	ResAdvanceRunnable(VideoEditor player) {
		this.player = player;
	}

	public final void run() {
		final InputRes src = this.player.playlist
				.getClipAtIndex(this.player.index);
		final InputRes dst = this.player.playlist
				.getClipAtIndex(1 + this.player.index);
		// advance only when the next slot belongs to a different resource
		if ((src != null) && (dst != null) && (src != dst))
			VideoEditor.doUpdateTime(this.player, System.currentTimeMillis());
	}

	final VideoEditor player;
}
