package com.solmelin.videoeditor.clips;

/**
 * Posted by pause() to stop the clock on the editor's thread, keeping the position.
 */
final class PauseTask implements Runnable {
    final VideoEditor owner;

    PauseTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        this.owner.pausePlaying();
    }
}
