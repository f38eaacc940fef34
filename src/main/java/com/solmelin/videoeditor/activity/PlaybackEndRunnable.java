/*
 * Posted close to the end of the selected range to pause the player and leave it at endTime; any
 * exception the player throws is ignored.
 */
package com.solmelin.videoeditor.activity;

final class PlaybackEndRunnable implements Runnable {
    final PlaybackPositionRunnable owner;

    PlaybackEndRunnable(PlaybackPositionRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.activity.videoView.pause();
            owner.activity.videoView.seekTo(owner.activity.endTime);
        } catch (Exception e) {
            // Do nothing.
        }
    }
}
