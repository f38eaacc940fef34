/*
 * Runs on the handler and wakes every thread waiting on the editor's lock after a thumbnail load.
 */
package com.solmelin.videoeditor.clips;

final class NotifyBitmapRunnable implements Runnable {
	NotifyBitmapRunnable(LoadBitmapCallback callback) {
		this.callback = callback;
	}

	public final void run() {
		synchronized (this.callback.task.player.lock) {
			this.callback.task.player.lock.notifyAll();
		}
	}

	final LoadBitmapCallback callback;
}
