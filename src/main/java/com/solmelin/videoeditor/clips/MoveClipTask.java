/*
 * Queued move of one clip from fromIndex to toIndex in a ClipManager's list, applied by
 * runPendingTasks. If either index is outside 0..size-1 the list is left unchanged, and the
 * callback is called on every path, early returns included.
 */
package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.resouce.InputRes;

final class MoveClipTask
        implements Runnable {
    final ClipManager manager;
    final DoneCallback callback;
    final int fromIndex;
    final int toIndex;

    MoveClipTask(ClipManager clipManager, DoneCallback doneCallback, int from, int to) {
        this.manager = clipManager;
        this.callback = doneCallback;
        this.fromIndex = from;
        this.toIndex = to;
    }

    @Override
    public final void run() {
        InputRes movedForward;
        InputRes movedBack;
        if (this.manager.clips == null) {
            if (this.callback != null) {
                this.callback.onDone();
            }
            return;
        }
        int size = this.manager.clips.size();
        if ((this.fromIndex < 0) || (this.fromIndex >= size) || (this.toIndex < 0) || (this.toIndex >= size)) {
            if (this.callback != null) {
                this.callback.onDone();
            }
            return;
        }
        // Adjacent indexes swap the two clips. For [A,B,C,D] with from 1 and to 2, C is removed
        // and reinserted at 1, giving [A,C,B,D].
        if (this.toIndex - this.fromIndex == 1) {
            if ((this.toIndex < this.manager.clips.size()) && (this.fromIndex >= 0)) {
                InputRes source = this.manager.clips.remove(this.toIndex);
                this.manager.clips.add(this.fromIndex, source);
            }

        } else if (this.fromIndex - this.toIndex == 1) {
            if ((this.fromIndex < this.manager.clips.size()) && (this.toIndex >= 0)) {
                InputRes source = this.manager.clips.remove(this.fromIndex);
                this.manager.clips.add(this.toIndex, source);
            }

        } else if (this.fromIndex > this.toIndex) {
            if ((this.fromIndex >= 0) && (this.fromIndex < this.manager.clips.size())) {
                movedForward = this.manager.clips.remove(this.fromIndex);
            } else {
                movedForward = null;
            }
            if (movedForward != null) {
                if ((this.toIndex >= 0) && (this.toIndex < this.manager.clips.size())) {
                    this.manager.clips.add(this.toIndex, movedForward);
                } else if (this.toIndex >= 0) {
                    this.manager.clips.add(movedForward);
                } else {
                    this.manager.clips.add(0, movedForward);
                }
            }
        } else {
            // Moving toward the back: the removal shortens the list by one, so a toIndex equal to
            // the old last index no longer fits and the clip is appended. From [A,B,C,D], 0 to 3
            // gives [B,C,D,A] and 0 to 2 gives [B,C,A,D].
            if ((this.fromIndex >= 0) && (this.fromIndex < this.manager.clips.size())) {
                movedBack = this.manager.clips.remove(this.fromIndex);
            } else {
                movedBack = null;
            }
            if (movedBack != null) {
                if ((this.toIndex >= 0) && (this.toIndex < this.manager.clips.size())) {
                    this.manager.clips.add(this.toIndex, movedBack);
                } else if (this.toIndex < 0) {
                    this.manager.clips.add(0, movedBack);
                } else {
                    this.manager.clips.add(movedBack);
                }
            }
        }
        if (this.callback != null) {
            this.callback.onDone();
        }
    }
}
