/*
 * Queued insertion of one clip into a ClipManager's list, created by queueInsertClip and applied
 * later when runPendingTasks drains the queue.
 */
package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.resouce.InputRes;

final class AddClipTask
        implements Runnable {
    final ClipManager manager;
    final InputRes clip;
    final int index;
    final DoneCallback callback;

    AddClipTask(ClipManager clipManager, InputRes source, int position) {
        this.manager = clipManager;
        this.clip = source;
        this.index = position;
        this.callback = null;
    }

    @Override
    public final void run() {
        // A clip that is already in the list stays where it is, so queuing the same clip twice
        // adds it only once.
        if (!this.manager.clips.contains(this.clip)) {
            // An index outside 0..size-1, such as the -1 that appendClip passes, appends the clip
            // to the end.
            if ((this.index >= 0) && (this.index < this.manager.clips.size())) {
                this.manager.clips.add(this.index, this.clip);
            } else {
                this.manager.clips.add(this.clip);
            }
        }
        if (this.callback != null) {
            this.callback.onDone();
        }
    }
}
