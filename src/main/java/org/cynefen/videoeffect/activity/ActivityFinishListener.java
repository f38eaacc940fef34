/*
 * Finishes the reverse-effect activity once an ad reports that it has closed, so the screen closes
 * only after the ad is dismissed.
 */
package org.cynefen.videoeffect.activity;

import org.cynefen.slideshow.popup.AdCloseListener;

final class ActivityFinishListener implements AdCloseListener {
  final VideoEffectReverseActivity activity;

  ActivityFinishListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClosed() {
    activity.finish();
  }
}
