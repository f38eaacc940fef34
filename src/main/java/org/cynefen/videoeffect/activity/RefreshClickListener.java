/*
 * Runs the activity's export on a tap. The static sReady flag is cleared around the call, so taps
 * that arrive before onExportClicked returns are ignored, and the flag is shared by all instances.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener
{
  final VideoEffectReverseActivity activity;

  protected RefreshClickListener (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick (View v)
  {
    if (VideoEffectReverseActivity.sReady)
    {
      VideoEffectReverseActivity.sReady = false;
      activity.onExportClicked();
      VideoEffectReverseActivity.sReady = true;
    }
  }
}
