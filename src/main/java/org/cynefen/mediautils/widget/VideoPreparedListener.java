/*
 * Prepared callback that records that the player is ready and starts playback inside the window at
 * once.
 */
package org.cynefen.mediautils.widget;

import android.media.MediaPlayer;

final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoShowView videoView;
    VideoPreparedListener(VideoShowView videoView){
        this.videoView = videoView;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        videoView.prepared = true;
        videoView.play();
    }
}
