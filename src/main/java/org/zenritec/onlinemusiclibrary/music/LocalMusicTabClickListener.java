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

    LocalMusicTabClickListener(MusicSelectView musicselectview)
    {
        owner = musicselectview;
    }

    @Override
    public final void onClick(View view)
    {
        // Playback is paused before the list is replaced.
        owner.pause();
        owner.findViewById(R.id.music_title_my_music_textview).setSelected(false);
        owner.findViewById(R.id.music_title_local_music_textview).setSelected(true);
        owner.findViewById(R.id.music_title_scan_local_container).setVisibility(0);
        owner.findViewById(R.id.music_title_splite_line2).setVisibility(0);
        owner.findViewById(R.id.music_title_splite_line2).requestLayout();
        // The selection and range (0 to -1) are cleared before reloading, so no row stays
        // selected.
        owner.selectedPosition = -1;
        owner.pendingPosition = 0;
        owner.downloadPosition = -1;
        owner.adapter.setSelectedPosition(owner.selectedPosition);
        if(owner.musicData == null)
            owner.musicData = new MusicListManager();
        if(owner.database == null)
            owner.database = new MusicDatabase();
        // The database file MusicInfo.sq3 is opened once and reused on later clicks.
        if(owner.database != null && !owner.database.isOpen())
        {
            MusicDatabase musicdatabase = owner.database;
            Context context = owner.context;
            owner.context.getString(R.string.app_name);
            musicdatabase.openDatabase(context, "MusicInfo.sq3");
        }
        // The list is emptied before adding, so it holds only the database rows instead of
        // appending duplicates.
        if(owner.musicData != null)
            owner.musicData.resetList();
        if(owner.database != null)
        {
            ArrayList list = owner.database.getMusicList();
            if(list != null)
                Log.i("Test", "dblist count : " + list.size());
            else
                Log.i("Test", "dblist is null !!!");
            owner.musicData.addMusics(list);
        }
        // Rebinding and notifying redraws every row from the new list.
        owner.adapter.setMusicData(owner.musicData);
        owner.adapter.notifyDataSetChanged();
    }
}
