/*
 * Click handler for the 720 option: it sets the activity's reverseQuality to 720 and marks one
 * option as selected.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

final class Resolution720Listener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;
  final View firstOption;
  final View secondOption;
  final View thirdOption;

  Resolution720Listener(VideoEffectReverseActivity activity, View firstOption, View secondOption, View thirdOption) {
    this.activity = activity;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  public final void onClick(View view) {
    activity.reverseQuality = 720;
    // Only firstOption gets the selected background, so the option tied to this handler has to be
    // passed first.
    firstOption.setBackgroundResource(R.drawable.bg_white_radius_storke_sel);
    secondOption.setBackgroundResource(R.drawable.bg_white_radius_storke);
    thirdOption.setBackgroundResource(R.drawable.bg_white_radius_storke);
  }
}
