/*
 * Asks the playlist to load a thumbnail for one resource, caching it unless the editor disables
 * caching; completion flows through LoadBitmapCallback to a notify on the editor lock. Without a
 * playlist, it notifies the lock immediately instead.
 */
package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.resouce.InputRes;

final class LoadBitmapRunnable implements Runnable {
	LoadBitmapRunnable(VideoEditor player, InputRes res) {
		this.player = player;
		this.res = res;
	}

	public final void run() {
		if (this.player.playlist == null) {
			synchronized (this.player.lock) {
				this.player.lock.notifyAll();
			}
		} else
			this.player.playlist.loadThumbnail(this.player.context, this.res,
					new LoadBitmapCallback(this),
					!this.player.cacheDisabled);
	}

	final InputRes res;
	final VideoEditor player;
}
