/*
 * Drives the controller's MediaPlayer from a path. With a path it creates a player if none exists,
 * seeks when asked and applies the controller's volume. With a null path it stops and releases any
 * player. Any exception releases the player and clears the field so the next run starts over.
 */
package org.cynefen.slideshow.view;

import android.media.MediaPlayer;
import android.net.Uri;

final class MediaPlayerTask implements Runnable {
    MediaPlayerTask(SlideController controller, String path, int seekPosition) {
        this.controller = controller;
        this.path = path;
        this.seekPosition = seekPosition;
    }

    @Override
    public final void run() {
        try {
            if(this.path != null) {
                // An existing player is reused as is, so a different path has no effect until the
                // player field is cleared.
                if(this.controller.mediaPlayer == null) {
                    // MediaPlayer.create returns null when the source can't be prepared, which the
                    // null check below covers.
                    this.controller.mediaPlayer = MediaPlayer.create(this.controller.context, Uri.parse(this.path));
                }

                if(this.controller.mediaPlayer != null) {
                    // A reused player may be mid-track, so position 0 is sought as well.
                    if(this.seekPosition >= 0) {
                        this.controller.mediaPlayer.seekTo(this.seekPosition);
                    }

                    // The same volume is applied to the left and right channels.
                    this.controller.mediaPlayer.setVolume(this.controller.volume, this.controller.volume);
                    if(this.controller.listener != null) {
                        if(this.controller.mediaPlayer.getDuration() > 0) {
                            this.controller.mediaPlayer.getDuration();
                        }

                        if(this.controller.listener != null) {
                            this.controller.mediaPlayer.getDuration();
                        }
                    }
                }
            } else if(this.controller.mediaPlayer != null) {
                // The field is nulled after release so a later run creates a fresh player.
                this.controller.mediaPlayer.stop();
                this.controller.mediaPlayer.release();
                this.controller.mediaPlayer = null;
            }
        } catch (Exception e) {
            if(this.controller.mediaPlayer != null) {
                this.controller.mediaPlayer.release();
                this.controller.mediaPlayer = null;
            }
        }
    }

    final SlideController controller;
    final String path;
    final int seekPosition;
}
