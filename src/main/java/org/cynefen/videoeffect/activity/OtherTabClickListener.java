/*
 * Stores the tapped view on the activity and posts a task to the activity's handler that
 * recomputes its layout sizes.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

final class OtherTabClickListener implements View.OnClickListener {
  final VideoEffectReverseActivity activity;

  OtherTabClickListener(VideoEffectReverseActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    activity.placeholderView = view;
    activity.handler.post(new OtherTabRunnable(this));
  }
}
