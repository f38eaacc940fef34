/*
 * Updates the editor's time from the current wall-clock milliseconds, but only while the editor is
 * active.
 */
package com.solmelin.videoeditor.clips;

final class TimeUpdateTask
        implements Runnable {
    final VideoEditor owner;

    TimeUpdateTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        if (this.owner.active) {
            this.owner.updateTime(System.currentTimeMillis());
        }
    }
}
