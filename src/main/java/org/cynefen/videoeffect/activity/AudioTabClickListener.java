/*
 * Stores the tapped view on the activity and defers the switch to the audio tab by posting it to
 * the activity's handler.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class AudioTabClickListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;

  AudioTabClickListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.placeholderView = view;
    activity.handler.post(new AudioTabRunnable(this));
  }
}
