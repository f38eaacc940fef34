/*
 * Connects the music playback panel to the activity. Starting it pauses the video and opens either
 * the music library or an inline MusicSelectView. Range and progress changes are forwarded after
 * resetSaved, and stopping sets both mute levels to 100. Each override except onStart calls the
 * base method first.
 */
package org.cynefen.videoeffect.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.zenritec.onlinemusiclibrary.music.MusicSelectView;
import org.zenritec.onlinemusiclibrary.music.PlaybackListener;
import org.cynefen.musicvideo.slideshowtemp.R;

final class VideoPlaybackListener extends PlaybackListener
{
  final VideoEffectReverseActivity activity;

  VideoPlaybackListener (VideoEffectReverseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onReset ()
  {
    super.onReset();
    activity.handleMusicReset();
  }

  @Override
  public final void onStart ()
  {
    if (activity.videoView != null)
    {
      activity.videoView.pause();
      activity.playButton.setVisibility(View.VISIBLE);

      // musicLibReady decides between the library and a newly built selector view.
      if (activity.musicLibReady)
      {
        activity.openMusicLibrary();
      }
      else
      {
        activity.musicSelectView = new MusicSelectView(activity);
        activity.musicSelectView.setSelectListener(new MusicSelectHandler(this));
        activity.musicSelectView.setOnClickListener(new IdleClickListener3(this));
        FrameLayout parent = (FrameLayout) activity.findViewById(R.id.videoContentView);
        // Any layout params the view already has are kept; otherwise the view fills the parent.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) activity.musicSelectView.getLayoutParams();
        if (params == null)
        {
          params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        int index = parent.indexOfChild(activity.musicSelectView);
        // trimVisible is set while the selector covers the video content.
        activity.trimVisible = true;
        // The view is added only when it is not yet a child, and bringChildToFront then puts it
        // above the other content either way.
        if (index < 0)
        {
          parent.addView(activity.musicSelectView, params);
        }
        parent.bringChildToFront(activity.musicSelectView);
      }
    }
  }

  @Override
  public final void onStop ()
  {
    super.onStop();
    activity.switchAudioAndVideoMute(100, 100);
  }

  @Override
  public final void onProgress (int position, int max)
  {
    super.onProgress(position, max);
    VideoEffectReverseActivity.resetSaved(activity);
  }

  @Override
  public final void onRangeChanged (int start, int end)
  {
    super.onRangeChanged(start, end);
    VideoEffectReverseActivity.resetSaved(activity);
    // setMusicRange is skipped when no video view exists, but resetSaved still runs.
    if (activity.videoView != null)
    {
      activity.videoView.setMusicRange(start, end);
    }
  }
}
