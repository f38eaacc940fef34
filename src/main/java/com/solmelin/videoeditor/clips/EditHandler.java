/*
 * Dispatches editor messages on the given looper. 256 hands a PlaybackState's index and mode to
 * updatePlayback, and 257 and 258 step playback only while the editor is active and playing. 4096
 * applies the clip manager's queued edits on this looper's thread, and 4097 throws. Any other code
 * goes to the default Handler.
 */
package com.solmelin.videoeditor.clips;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class EditHandler extends Handler {
    final VideoEditor owner;

    EditHandler(VideoEditor videoEditor, Looper looper) {
        super(looper);
        this.owner = videoEditor;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 256:
                if (message.obj != null) {
                    PlaybackState playState = (PlaybackState) message.obj;
                    if (playState != null) {
                        this.owner.updatePlayback(playState.index, playState.mode);
                    }
                }
                break;
            case 257:
                if ((this.owner.active) && (this.owner.playing)) {
                    this.owner.onPlaybackTick();
                }
                break;
            case 258:
                if ((this.owner.active) && (this.owner.playing)) {
                    this.owner.onPlaybackNext();
                }
                break;
            case 4096:
                if (this.owner.playlist != null) {
                    this.owner.playlist.runPendingTasks();
                }
                break;
            case 4097:
                // Nothing here catches this, so it leaves Looper.loop and ends the looper's thread
                // unless something above that loop catches it.
                throw new RuntimeException("StopSubThread");
            default:
                super.handleMessage(message);
        }
    }
}
