package org.zenritec.onlinemusiclibrary.music;

import android.media.MediaPlayer;

/**
 * When playback completes, the animation view is hidden and the owner's animation flag is cleared.
 */
final class PlaybackCompletionListener
    implements android.media.MediaPlayer.OnCompletionListener
{

    final MusicSelectView owner;

    PlaybackCompletionListener(MusicSelectView musicselectview)
    {
        owner = musicselectview;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaplayer)
    {
        if(owner.animationView != null)
            owner.animationView.setVisibility(4);
        owner.setAnimationVisible(false);
    }
}
