/*
 * Tab handler on MusicSelectView for the my-music tab. It pauses playback, marks this tab selected
 * and the local tab not, and hides the scan-local controls and their divider. It then reloads the
 * list through loadMusic and asks the list view to lay itself out again.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.util.Log;
import android.view.View;

import org.zenritec.onlinemusiclibrary.R;

final class MyMusicTabClickListener implements View.OnClickListener {
    final MusicSelectView owner;

    MyMusicTabClickListener(MusicSelectView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        this.owner.pause();
        Log.i("test", "music_title_my_music clicked");
        this.owner.findViewById(R.id.music_title_my_music_textview).setSelected(true);
        this.owner.findViewById(R.id.music_title_local_music_textview).setSelected(false);

        this.owner.findViewById(R.id.music_title_scan_local_container).setVisibility(View.GONE);
        this.owner.findViewById(R.id.music_title_splite_line2).setVisibility(View.GONE);

        this.owner.loadMusic();
        this.owner.listView.requestLayout();
    }
}
