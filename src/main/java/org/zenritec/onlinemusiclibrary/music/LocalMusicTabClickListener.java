/*
 * Switches the selector to the local music tab. It pauses playback, marks the local title as
 * selected instead of the my-music title, and shows the scan container and divider. It then clears
 * the selection and cut range and rebuilds the list from the MusicInfo.sq3 database. The list
 * manager and database object are created on first use and kept on the owner. The database is
 * opened only when it is not already open, so repeated tab clicks reuse it.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import org.zenritec.onlinemusiclibrary.R;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicListManager;

final class LocalMusicTabClickListener
    implements android.view.View.OnClickListener
{

    final MusicSelectView owner;

    LocalMusicTabClickListener(MusicSelectView owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        owner.pause();
        owner.findViewById(R.id.music_title_my_music_textview).setSelected(false);
        owner.findViewById(R.id.music_title_local_music_textview).setSelected(true);
        owner.findViewById(R.id.music_title_scan_local_container).setVisibility(View.VISIBLE);
        owner.findViewById(R.id.music_title_splite_line2).setVisibility(View.VISIBLE);
        owner.findViewById(R.id.music_title_splite_line2).requestLayout();
        // A selection of -1 matches no row tag, so the adapter keeps no newly selected row.
        // cutEndMs -1 is the same value MusicControlHandler.onCutChanged sets before it computes a
        // range.
        owner.selectedPosition = -1;
        owner.cutStartMs = 0;
        owner.cutEndMs = -1;
        owner.adapter.setSelectedPosition(owner.selectedPosition);
        // Created on the first click and reused on later ones.
        if(owner.musicList == null)
            owner.musicList = new MusicListManager();
        if(owner.musicDatabase == null)
            owner.musicDatabase = new MusicDatabase();
        if(owner.musicDatabase != null && !owner.musicDatabase.isOpen())
        {
            MusicDatabase musicdatabase = owner.musicDatabase;
            Context context = owner.context;
            owner.context.getString(R.string.app_name);
            musicdatabase.openDatabase(context, "MusicInfo.sq3");
        }
        if(owner.musicList != null)
            owner.musicList.resetList();
        if(owner.musicDatabase != null)
        {
            ArrayList list = owner.musicDatabase.getMusicList();
            if(list != null)
                Log.i("Test", "dblist count : " + list.size());
            else
                Log.i("Test", "dblist is null !!!");
            owner.musicList.addMusics(list);
        }
        // The adapter gets the same manager object the owner holds, so later changes to
        // owner.musicList show at the next redraw.
        owner.adapter.setMusicData(owner.musicList);
        owner.adapter.notifyDataSetChanged();
    }
}
