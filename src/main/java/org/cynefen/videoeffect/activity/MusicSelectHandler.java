/*
 * Reacts to the music selector. A selection sets the activity's audio source and marks the audio
 * view, stopping releases the selector, and finishing launches the full music picker activity.
 */
package org.cynefen.videoeffect.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import org.zenritec.onlinemusiclibrary.music.MusicSelectCallback;
import org.cynefen.mediautils.activity.MusicSelectActivity;

final class MusicSelectHandler implements MusicSelectCallback
{
  final VideoPlaybackListener owner;

  MusicSelectHandler (VideoPlaybackListener owner)
  {
    this.owner = owner;
  }

  @Override
  public final void onStopped ()
  {
    owner.activity.releaseMusicSelect();
  }

  @Override
  public final void onMusicSelected (String path, int start, int end)
  {
    VideoEffectReverseActivity.resetSaved(owner.activity);
    // A null path keeps the previous audio source, but the selector is still released and the
    // audio view is still marked as selected.
    if (path != null)
    {
      owner.activity.setAudioSource(path, start, end);
    }
    owner.activity.releaseMusicSelect();
    if (owner.activity.audioView != null)
    {
      owner.activity.audioView.setMusicSelected(true);
    }
  }

  @Override
  public final void onFinished ()
  {
    try
    {
      Intent intent = new Intent(owner.activity, MusicSelectActivity.class);
      intent.putExtra("ProcMode", 86);
      // The result returns to the activity under request code 2006; a failed launch is only
      // printed.
      owner.activity.startActivityForResult(intent, 2006);
    }
    catch (ActivityNotFoundException e)
    {
      e.printStackTrace();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
