package org.zenritec.onlinemusiclibrary.music;

import android.util.Log;

import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicSource;

/**
 * Drives the owner's MediaPlayer from list and cut events. Failures in stop, cut reset and cut
 * change are caught and printed, never rethrown.
 */
final class MusicControlHandler
    implements MusicControlListener
{

    final MusicSelectView owner;

    MusicControlHandler(MusicSelectView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onPlay()
    {
        if(owner.musicList != null)
        {
            owner.setAnimationVisible(false);
            // Plays the item at owner.selectedPosition, not the clicked row. The player is
            // released and its animation view taken off the row before the selection is reported.
            MusicInfo musicinfo = owner.musicList.getMusicAt(owner.selectedPosition);
            if(owner.mediaPlayer != null)
                owner.mediaPlayer.release();
            MusicSelectView.removeAnimationView(owner);
            if(musicinfo != null && owner.selectListener != null)
            {
                // Local tracks report getThumbnail and others getPath, both with cutStartMs
                // and cutEndMs as last set by onCutChanged or onPositionChanged.
                if(musicinfo.getSource() == MusicSource.LOCAL)
                    owner.selectListener.onMusicSelected(musicinfo.getThumbnail(), owner.cutStartMs, owner.cutEndMs);
                else
                    owner.selectListener.onMusicSelected(musicinfo.getPath(), owner.cutStartMs, owner.cutEndMs);
            }
        }
    }

    @Override
    public final void onStop()
    {
        try
        {
            owner.setAnimationVisible(false);
            // Only a playing player is paused. The adapter then drops its selection, so the next
            // getView collapses every row.
            if(owner.mediaPlayer != null && owner.mediaPlayer.isPlaying())
            {
                owner.mediaPlayer.pause();
                owner.setPlaying(false);
            }
            if(owner.adapter != null)
            {
                Log.i("Test", "Music Select View setContentViewState false");
                owner.adapter.setShowNow(false);
                owner.adapter.setSelectedPosition(-1);
            }
            MusicSelectView.removeAnimationView(owner);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onCutReset()
    {
        // On any error the player is released and the playing and animation state are cleared.
        try
        {
            // toggle playback, or load the music if no player exists yet
            if(owner.mediaPlayer != null)
            {
                if(owner.mediaPlayer.isPlaying())
                {
                    owner.mediaPlayer.pause();
                    owner.setAnimationVisible(false);
                } else
                {
                    owner.setAnimationVisible(true);
                    owner.mediaPlayer.start();
                }
            } else
            {
                MusicSelectView.prepareAndPlay(owner);
            }
        }
        catch(Exception exception)
        {
            if(owner.mediaPlayer != null)
                owner.mediaPlayer.release();
            owner.setPlaying(false);
            owner.setAnimationVisible(false);
            exception.printStackTrace();
        }
    }

    @Override
    public final void onCutChanged(int start, int end, boolean update)
    {
        try
        {
            // Calls with update false change nothing.
            if(update)
            {
                if(owner.mediaPlayer != null)
                {
                    // Seek target in player milliseconds: a duration of 200000 with start = 25 gives
                    // 50000.
                    int seekMs = (owner.mediaPlayer.getDuration() * start) / 100;
                    owner.mediaPlayer.seekTo(seekMs);
                    owner.mediaPlayer.start();
                    owner.setAnimationVisible(true);
                } else
                {
                    owner.setAnimationVisible(false);
                }
                // The defaults 0 and -1 remain when the list or the item is missing.
                owner.cutStartMs = 0;
                owner.cutEndMs = -1;
                if(owner.musicList != null)
                {
                    MusicInfo musicinfo = owner.musicList.getMusicAt(owner.selectedPosition);
                    if(musicinfo != null)
                    {
                        // start and end are percentages of the track duration
                        int duration = musicinfo.getDuration();
                        // The same percentages are applied to the item's duration: 180000 with start =
                        // 25 and end = 80 gives 45000 and 144000. The casts truncate.
                        owner.cutStartMs = (int)(duration * start * 1.0F / 100F);
                        owner.cutEndMs = (int)(duration * end * 1.0F / 100F);
                    }
                }
            }
        }
        catch(Exception exception)
        {
            if(owner.mediaPlayer != null)
                owner.mediaPlayer.release();
            owner.setAnimationVisible(false);
            exception.printStackTrace();
        }
    }

    @Override
    public final void onItemSelected(int position)
    {
        if(owner.musicList != null)
        {
            // Downloads the item's URL to a path built from its title, passing the list index
            // along.
            MusicInfo musicinfo = owner.musicList.getMusicAt(position);
            if(musicinfo != null)
                MusicSelectView.startDownload(owner, musicinfo.getUrl(), MusicSelectView.createMusicFilePath(owner, musicinfo.getTitle()), position);
        }
    }
}
