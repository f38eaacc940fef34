/*
 * Handler that, for message 291, passes a hidden tmp folder under external storage, named after
 * the app, to startSave. All messages, 291 included, then go to the base handler.
 */
package org.cynefen.videoeffect.activity;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import org.cynefen.musicvideo.slideshowtemp.R;

final class TmpPathHandler extends Handler
{
  final VideoEffectReverseActivity activity;

  TmpPathHandler (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void handleMessage (Message msg)
  {
    // Example: storage at /sdcard and an app name of Demo give /sdcard/.Demo/tmp; the path is
    // built for every message.
    String path = String.format("%s/.%s/tmp", Environment.getExternalStorageDirectory().toString(),
      activity.getResources().getString(R.string.app_name));
    // Message 291 loads the video from the temporary directory
    if (msg.what == 291)
    {
      VideoEffectReverseActivity.startSave(activity, path);
    }
    super.handleMessage(msg);
  }
}
