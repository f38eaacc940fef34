/*
 * While the editor is active, plays a transition when the clip at the current index has one other
 * than trans_none. Otherwise, including when there is no clip at that index, it updates the time
 * from the wall clock. Unlike ContinueTask, it does not require the editor to be playing.
 */
package com.solmelin.videoeditor.clips;

import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.musicvideo.slideshowtemp.R;

final class TransitionCheckTask
        implements Runnable {
    final VideoEditor owner;

    TransitionCheckTask(VideoEditor videoEditor) {
        this.owner = videoEditor;
    }

    @Override
    public final void run() {
        if (this.owner.active) {
            InputRes clip = this.owner.playlist.getClipAt(this.owner.index);
            if ((clip != null) && (clip.getTransition() != null) && (clip.getTransition().nameResId != R.string.trans_none)) {
                this.owner.playTransition();
            } else {
                this.owner.updateTime(System.currentTimeMillis());
            }
        }
    }
}
