/*
 * Music library screen wired to this app's pieces: loading data starts RemoteDataSource on its
 * background thread, and the pager shows MusicPagerAdapter pages of downloaded music.
 */
package com.lanlario.solmelin.music.ui;

import android.support.v4.view.PagerAdapter;

import com.solmelin.libmusic.ui.MusicLibraryActivity;
import com.lanlario.solmelin.music.data.RemoteDataSource;

public class SingleGroupMusicLibraryActivity extends MusicLibraryActivity {

    @Override
    protected final void loadDataSource() {
        RemoteDataSource.initDataSource(SingleGroupMusicLibraryActivity.this);
    }

    @Override
    protected final PagerAdapter createPagerAdapter() {
        return new MusicPagerAdapter(this, getSupportFragmentManager());
    }
}
