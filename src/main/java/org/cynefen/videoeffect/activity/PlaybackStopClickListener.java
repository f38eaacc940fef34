/*
 * If a video view exists, a click ends its playback, shows the play button again, and opens the
 * music library when musicLibReady is set; with no video view it does nothing.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class PlaybackStopClickListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;

  PlaybackStopClickListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (activity.videoView != null) {
      activity.videoView.onPlaybackCompleted();
      activity.playButton.setVisibility(View.VISIBLE);
      if (activity.musicLibReady) {
        activity.openMusicLibrary();
      }
    }
  }
}
