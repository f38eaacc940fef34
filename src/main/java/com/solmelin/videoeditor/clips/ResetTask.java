/*
 * Calls the editor's reset() when run, with no checks of its own.
 */
package com.solmelin.videoeditor.clips;

final class ResetTask
        implements Runnable {
    final VideoEditor owner;

    ResetTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        this.owner.reset();
    }
}
