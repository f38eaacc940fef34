/*
 * Maps the checked radio button to the activity's reverseStyle: reverse gives 0, reverse_original
 * gives 1 and original_reverse gives 2; any other id leaves the value unchanged.
 */
package org.cynefen.videoeffect.activity;

import android.widget.RadioGroup;

import org.cynefen.musicvideo.slideshowtemp.R;

final class ReverseModeListener implements RadioGroup.OnCheckedChangeListener {
  final VideoEffectReverseActivity activity;

  ReverseModeListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(RadioGroup radiogroup, int i) {
    if (i == R.id.reverse) {
      activity.reverseStyle = 0;
    } else if (i == R.id.reverse_original) {
      activity.reverseStyle = 1;
    }
    if (i == R.id.original_reverse) {
      activity.reverseStyle = 2;
    }
  }
}
