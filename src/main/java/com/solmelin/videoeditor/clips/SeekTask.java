/*
 * Applies a pending seek only when the editor is active and paused, a seek is flagged, and its
 * position is above -100. Playback is reset before the seek.
 */
package com.solmelin.videoeditor.clips;

final class SeekTask
        implements Runnable {
    final VideoEditor owner;

    SeekTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        if ((this.owner.active) && (this.owner.playMode == PlayMode.PAUSED) && (this.owner.hasPendingSeek) && (this.owner.pendingSeekPosition > -100)) {
            this.owner.resetPlayback();
            this.owner.seekTo(this.owner.pendingSeekPosition);
        }
    }
}
