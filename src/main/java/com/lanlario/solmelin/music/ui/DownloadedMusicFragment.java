/*
 * Music list page backed by the DownloadMusic table. It hides the parent's refresh layout and
 * gives the parent MaterialsSQLHelper as its database helper. For loader id 0 it builds a
 * SqliteCursorLoader over the whole table sorted by title_key and tied to
 * MusicProvider.CONTENT_URI, so the change notice from RemoteDataSource reloads it. Other ids are
 * left to the parent.
 */
package com.lanlario.solmelin.music.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.libmusic.content.SqliteCursorLoader;
import com.solmelin.libmusic.ui.MusicFragmentFactory;
import com.solmelin.libmusic.utils.MusicProvider;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.music.data.MaterialsSQLHelper;

public final class DownloadedMusicFragment extends MusicFragmentFactory {
    /**
     * mode is stored under "music_mode"; MusicPagerAdapter passes the page position.
     */
    public static DownloadedMusicFragment newInstance(int mode) {
        Bundle args = new Bundle();
        args.putInt("music_mode", mode);
        DownloadedMusicFragment fragment = new DownloadedMusicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /*
    取消网络更新显示
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Requires the parent's layout to contain refresh_fragment_layout; a null result would
        // throw on the next line.
        View refreshView = view.findViewById(R.id.refresh_fragment_layout);
        refreshView.setVisibility(View.GONE);
        return view;
    }

    @Override
    protected final SQLiteOpenHelper getSQLiteHelper() {
        return new MaterialsSQLHelper(getContext());
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;
        // The null columns, selection, arguments and grouping select every column of every row.
        if (id == 0) {
            loader = new SqliteCursorLoader(getContext(), "DownloadMusic",
                    null, null, null, null,
                    "title_key", MusicProvider.CONTENT_URI,
                    new MaterialsSQLHelper(getContext()));
        }
        if (loader == null) {
            loader = super.onCreateLoader(id, args);
        }
        return loader;
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Calls the parent's handler directly; this class's own override also only forwards to the
        // parent.
        super.handleLoadFinished(loader, data);
    }

    @Override
    public final void handleLoadFinished(Loader<Cursor> loader, Cursor data) {
        super.handleLoadFinished(loader, data);
    }
}
