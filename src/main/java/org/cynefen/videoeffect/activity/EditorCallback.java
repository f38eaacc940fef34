/*
 * Turns cut bar events into changes on the activity. Range and speed edits update the video view
 * and post label or mode updates to the activity's handler. Reset and confirm both take the trim
 * panel down and show the normal controls again, and every edit first calls resetSaved.
 */
package org.cynefen.videoeffect.activity;

import android.view.ViewGroup;
import android.widget.Toast;

import org.cynefen.musicvideo.slideshowtemp.R;

final class EditorCallback implements EditorListener
{
  final VideoEffectReverseActivity activity;

  EditorCallback (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onRangeChange (int type, int start, int end)
  {
    VideoEffectReverseActivity.resetSaved(activity);
    if (activity.videoView != null)
    {
      activity.videoView.setRange(type, start, end);
    }
    // The new start and end are also kept in the activity's currentPosition and duration fields.
    activity.currentPosition = start;
    activity.duration = end;
    // The update is posted rather than run inline, so the labels change after this callback
    // returns, and DurationUpdater reads the range set just above.
    activity.handler.post(new DurationUpdater(this));
  }

  @Override
  public final void onSpeedChange (int speed)
  {
    VideoEffectReverseActivity.resetSaved(activity);
    // Speed code 5 scales the texture by 0.5625 and every other code restores 1.0; the code itself
    // reaches setMode through PositionSeeker.
    if (speed == 5)
    {
      VideoEffectReverseActivity.resizeTexture(activity, 0.5625f);
    }
    else
    {
      VideoEffectReverseActivity.resizeTexture(activity, 1.0f);
    }
    if (activity.videoView != null)
    {
      activity.handler.post(new PositionSeeker(this, speed));
    }
  }

  @Override
  public final void onReset ()
  {
    activity.trimVisible = false;
    VideoEffectReverseActivity.resetSaved(activity);
    if (activity.videoView != null)
    {
      int duration = activity.videoView.getTotalDuration();
      // Restores the whole clip as range type 0, running from 0 to the total length.
      activity.videoView.setRange(0, 0, duration);
      activity.currentPosition = 0;
      activity.duration = duration;
    }
    if (activity.trimPanel != null)
    {
      ViewGroup parent = (ViewGroup) activity.trimPanel.getParent();
      // Removal is skipped when the panel is already detached, but the panel is still released and
      // cleared.
      if (parent != null && parent.indexOfChild(activity.trimPanel) >= 0)
      {
        parent.removeView(activity.trimPanel);
      }
      activity.trimPanel.release();
      VideoEffectReverseActivity.clearTrimPanel(activity);
    }
    VideoEffectReverseActivity.showControls(activity);
    activity.handler.post(new InitialDurationUpdater(this));
  }

  @Override
  public final void onConfirm ()
  {
    activity.trimVisible = false;

    // Videos longer than two seconds must keep a range of at least two seconds
    if (activity.videoView.getTotalDuration() > 2000)
    {
      // Example: a 5000 ms clip trimmed to 1000 to 2500 gives a length of 1500, so a toast is
      // shown and the panel stays open; clips of 2000 ms or less skip this check.
      int startTime = activity.videoView.getRangeStart();
      int endTime = activity.videoView.getRangeEnd();
      int length = endTime - startTime;
      if (length < 2000)
      {
        String message = String.format(activity.getResources().getString(R.string.video_min_length), 2);
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        return;
      }
    }

    if (activity.trimPanel != null)
    {
      ViewGroup parent = (ViewGroup) activity.trimPanel.getParent();
      if (parent != null && parent.indexOfChild(activity.trimPanel) >= 0)
      {
        parent.removeView(activity.trimPanel);
      }
      activity.trimPanel.release();
      VideoEffectReverseActivity.clearTrimPanel(activity);
    }
    VideoEffectReverseActivity.showControls(activity);
  }

  @Override
  public final void onDismiss ()
  {
    // Dismissing the cut bar opens the export dialog instead of closing the panel.
    VideoEffectReverseActivity.showExportDialog(activity);
  }
}
