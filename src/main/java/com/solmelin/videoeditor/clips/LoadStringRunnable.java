/*
 * Requests a playlist bitmap load by path, passing the loop flag and caching unless it is
 * disabled, and finishes with a notify on the editor lock through LoadStringCallback. Without a
 * playlist, it notifies the lock directly.
 */
package com.solmelin.videoeditor.clips;

final class LoadStringRunnable implements Runnable {
	LoadStringRunnable(VideoEditor player, String path,
			boolean loop) {
		this.player = player;
		this.path = path;
		this.loop = loop;
	}

	public final void run() {
		if (this.player.playlist == null) {
			synchronized (this.player.lock) {
				this.player.lock.notifyAll();
			}
		} else
			this.player.playlist.loadBitmap(this.player.context, this.path,
					this.loop, new LoadStringCallback(this),
					!this.player.cacheDisabled);
	}

	final boolean loop;
	final String path;
	final VideoEditor player;
}
