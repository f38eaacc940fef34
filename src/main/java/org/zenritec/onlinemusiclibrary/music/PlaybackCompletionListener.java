/*
 * Runs when the media player finishes a track. It hides MusicSelectView's animation view, if
 * present, and then calls setAnimationVisible(false); the player itself is left untouched.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.media.MediaPlayer;
import android.view.View;

final class PlaybackCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    final MusicSelectView owner;

    PlaybackCompletionListener(MusicSelectView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer)
    {
        if(owner.animationView != null)
            owner.animationView.setVisibility(View.INVISIBLE);
        owner.setAnimationVisible(false);
    }
}
