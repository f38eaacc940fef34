/*
 * Reacts to progress changes only during a user drag, posting a label and position update for each
 * one. The hasPendingExport flag marks the drag: it is set when the touch starts and cleared when
 * it stops.
 */
package org.cynefen.videoeffect.activity;

import android.widget.SeekBar;

final class ProgressSeekBarListener implements SeekBar.OnSeekBarChangeListener {
  final VideoEffectReverseActivity activity;

  ProgressSeekBarListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
    if (activity.hasPendingExport) {
      activity.handler.post(new ProgressLabelUpdater(this, i));
    }
  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekbar) {
    activity.hasPendingExport = true;
    // Playback is stopped through a posted task as soon as a drag starts.
    activity.handler.post(new SeekStartRunnable(this));
  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekbar) {
    activity.hasPendingExport = false;
  }
}
