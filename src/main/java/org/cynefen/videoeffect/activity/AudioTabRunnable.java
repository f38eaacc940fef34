/*
 * Posted work that switches the activity's editor to the Audio tab through the static switchMode
 * helper.
 */
package org.cynefen.videoeffect.activity;

final class AudioTabRunnable implements Runnable {
  final AudioTabClickListener listener;

  AudioTabRunnable(AudioTabClickListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    VideoEffectReverseActivity.switchMode(listener.activity, EditorTab.Audio);
  }
}
