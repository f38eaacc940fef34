/*
 * Posted work that shows a seek position as minutes and seconds and moves the video view, if one
 * exists, to that position.
 */
package org.cynefen.videoeffect.activity;

final class ProgressLabelUpdater implements Runnable {
  final ProgressSeekBarListener listener;
  final int progress;

  ProgressLabelUpdater(ProgressSeekBarListener listener, int progress) {
    this.listener = listener;
    this.progress = progress;
  }

  @Override
  public final void run() {
    Object[] objParams = new Object[2];
    // Progress is in milliseconds, so 125000 gives 125 seconds, shown as 02:05; the part below a
    // second is dropped.
    objParams[0] = Integer.valueOf((progress / 1000) / 60);
    objParams[1] = Integer.valueOf((progress / 1000) % 60);
    listener.activity.currentTimeView.setText(String.format("%02d:%02d", objParams));
    if (listener.activity.videoView != null) {
      listener.activity.videoView.onPositionChanged(progress);
    }
  }
}
