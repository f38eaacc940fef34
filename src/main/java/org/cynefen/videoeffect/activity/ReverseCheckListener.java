/*
 * When this check box or the activity's add-music box changes, decides how the original audio and
 * the added music play. Both boxes are read fresh on each call, and the flag argument is not
 * consulted.
 */
package org.cynefen.videoeffect.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

final class ReverseCheckListener implements CompoundButton.OnCheckedChangeListener {
  final VideoEffectReverseActivity activity;
  final CheckBox checkBox;

  ReverseCheckListener(VideoEffectReverseActivity activity, CheckBox checkBox) {
    this.activity = activity;
    this.checkBox = checkBox;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean flag) {
    if (checkBox.isChecked() || activity.addMusicCheckBox.isChecked()) {
      if (checkBox.isChecked() && !activity.addMusicCheckBox.isChecked()) {
        activity.switchAudioAndVideoMute(100, 0);
      } else if (checkBox.isChecked() || !activity.addMusicCheckBox.isChecked()) {
        if (activity.videoView != null) {
          activity.setAudioSource(activity.musicFilePath, activity.musicStartTime, activity.musicEndTime);
          if (activity.audioView != null) {
            activity.audioView.setMusicSelected(true);
          }
          activity.videoView.setVolume(100, 100);
        }
      } else if (activity.videoView != null) {
        activity.setAudioSource(activity.musicFilePath, activity.musicStartTime, activity.musicEndTime);
        if (activity.audioView != null) {
          activity.audioView.setMusicSelected(true);
        }
        activity.videoView.setVolume(0, 100);
      }
    } else {
      // Neither box is checked.
      activity.switchAudioAndVideoMute(0, 0);
    }
  }
}
