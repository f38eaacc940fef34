package com.solmelin.videoeditor.clips;

/**
 * Posted by play() to start playback on the editor's thread.
 */
final class StartTask implements Runnable {
    final VideoEditor owner;

    StartTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        this.owner.startPlaying();
    }
}
