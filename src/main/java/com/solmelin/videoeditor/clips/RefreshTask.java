/*
 * Calls the editor's refreshDisplay() when run, with no checks of its own.
 */
package com.solmelin.videoeditor.clips;

final class RefreshTask
        implements Runnable {
    final VideoEditor owner;

    RefreshTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        this.owner.refreshDisplay();
    }
}
