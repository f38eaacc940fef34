/*
 * If the interstitial ad is loaded, a click offers the watermark dialog; otherwise it hides the
 * watermark layout and turns the watermark off at once.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class AdLoadClickListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;

  AdLoadClickListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    if (activity.interstitialAd.isLoaded()) {
      VideoEffectReverseActivity.showWatermarkDialog(activity);
    } else {
      activity.watermarkLayout.setVisibility(View.GONE);
      VideoEffectReverseActivity.disableWatermark(activity);
    }
  }
}
