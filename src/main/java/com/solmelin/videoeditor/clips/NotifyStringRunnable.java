/*
 * Runs on the handler and wakes every thread waiting on the editor's lock after a path-based
 * bitmap load.
 */
package com.solmelin.videoeditor.clips;

final class NotifyStringRunnable implements Runnable {
	NotifyStringRunnable(LoadStringCallback callback) {
		this.callback = callback;
	}

	public final void run() {
		synchronized (this.callback.task.player.lock) {
			this.callback.task.player.lock.notifyAll();
		}
	}

	final LoadStringCallback callback;
}
