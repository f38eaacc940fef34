/*
 * While the editor is active and playing, plays a transition if a clip exists at its current
 * index, and otherwise updates its time from the wall clock.
 */
package com.solmelin.videoeditor.clips;

final class ContinueTask
        implements Runnable {
    final VideoEditor owner;

    ContinueTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        if ((this.owner.active) && (this.owner.playing)) {
            if (this.owner.playlist.getClipAt(this.owner.index) != null) {
                this.owner.playTransition();
            } else {
                this.owner.updateTime(System.currentTimeMillis());
            }
        }
    }
}
