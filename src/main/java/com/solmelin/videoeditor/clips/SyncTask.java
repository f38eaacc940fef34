/*
 * Calls the editor's syncPlayback() when run, with no checks of its own.
 */
package com.solmelin.videoeditor.clips;

final class SyncTask
        implements Runnable {
    final VideoEditor owner;

    SyncTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        this.owner.syncPlayback();
    }
}
