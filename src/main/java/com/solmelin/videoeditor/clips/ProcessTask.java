/*
 * Calls the editor's process() when run, with no checks of its own.
 */
package com.solmelin.videoeditor.clips;

final class ProcessTask
        implements Runnable {
    final VideoEditor owner;

    ProcessTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        this.owner.process();
    }
}
