/*
 * On click, returns MusicControlBar to its no-music state. The start-time seek bar goes to 100,
 * the name view shows the add-music prompt, the listener gets onStop and the bar is marked as
 * having no music selected. Each view and the listener are null-checked, so the click works before
 * they exist.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.view.View;

import org.zenritec.onlinemusiclibrary.R;

final class ResetClickListener
    implements View.OnClickListener
{

    final MusicControlBar owner;

    ResetClickListener(MusicControlBar owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        if(owner.startTimeSeekBar != null)
            owner.startTimeSeekBar.setProgress(100);
        if(owner.musicNameView != null)
            owner.musicNameView.setText(owner.getResources().getString(R.string.click_to_add_music));
        if(owner.listener != null)
            owner.listener.onStop();
        owner.setMusicSelected(false);
    }
}
