/*
 * Click handler that switches the watermark close view between visible and invisible; a view that
 * is GONE becomes invisible.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class VisibilityToggleListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;

  VisibilityToggleListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.watermarkCloseView.setVisibility(activity.watermarkCloseView.getVisibility() == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
  }
}
