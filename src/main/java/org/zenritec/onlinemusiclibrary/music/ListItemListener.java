/*
 * Handles expand events from the music list for MusicSelectView. Before a row expands it pauses
 * playback and hides the animation. When the row has expanded it records the row as selected in
 * both the view and the adapter, then schedules playback. On a position change it sets the cut
 * range to the whole track. Exceptions during the pre-expand step are printed and swallowed, so a
 * failing player does not stop the expansion.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.os.Handler;
import android.util.Log;
import android.view.View;

import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;
import org.zenritec.onlinemusiclibrary.music.expandablelist.ExpandStateListener;

final class ListItemListener
    implements ExpandStateListener
{

    final MusicSelectView owner;

    ListItemListener(MusicSelectView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onItemExpanded(int position)
    {
        Log.d("MusicSQLite", "onAssertMusicPlay: ");
        if(owner.adapter != null)
        {
            owner.adapter.setSelectedPosition(position);
            // Compared before owner.selectedPosition is overwritten below, so the cut view is
            // reset only when a different row expands, not when the same row reopens.
            if(owner.selectedPosition != position)
                owner.adapter.resetCut();
            // With showNow set, the adapter's next getView expands the selected row instead of
            // collapsing it.
            owner.adapter.setShowNow(true);
        }
        owner.selectedPosition = position;
        // Playback starts 100 ms later, posted to this thread's looper through ShowPlayerRunnable,
        // which shows the animation view and calls prepareAndPlay.
        owner.setAnimationVisible(true);
        (new Handler()).postDelayed(new ShowPlayerRunnable(this), 100L);
    }

    @Override
    public final void onPreExpand()
    {
        try
        {
            owner.setAnimationVisible(false);
            if(owner.mediaPlayer != null && owner.mediaPlayer.isPlaying())
            {
                owner.mediaPlayer.pause();
                owner.setPlaying(false);
            }
            if(owner.animationView != null)
                owner.animationView.setVisibility(View.INVISIBLE);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }

    @Override
    public final void onPositionChanged(int position)
    {
        // The cut range becomes 0 to the item's duration. For example, a 180000 ms item gives 0 to
        // 180000. If the list or the item is missing, both stay 0.
        owner.cutStartMs = 0;
        owner.cutEndMs = 0;
        owner.setAnimationVisible(true);
        if(owner.musicList != null)
        {
            MusicInfo musicinfo = owner.musicList.getMusicAt(position);
            if(musicinfo != null)
                owner.cutEndMs = musicinfo.getDuration();
        }
    }
}
