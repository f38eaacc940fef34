/*
 * Lists the GIF groups stored in the local database as pager tabs. A cursor loader is started in
 * onCreate. onLoadFinished turns its rows into a string array for the GroupPagerAdapter, and
 * onLoaderReset clears it. The loading view shown at start is hidden once the first result
 * arrives.
 */
package com.solmelin.slideshow.activity;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.PagerAdapter;

import com.solmelin.libmusic.content.SqliteCursorLoader;
import com.solmelin.libmusic.ui.BaseLibraryActivity;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.gif.GroupPagerAdapter;

import org.cynefen.musicvideo.slideshowtemp.R;

public class SelfGifStoreActivity extends BaseLibraryActivity implements LoaderManager.LoaderCallbacks {
    private GroupPagerAdapter groupAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTabMode(0);

        showLoading();

        // Loader id 0 with this activity as callbacks; the cursor arrives in onLoadFinished.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    protected final CharSequence getToolbarTitle() {
        setTitle(R.string.title_gif);
        return getTitle();
    }

    @Override
    protected final PagerAdapter createPagerAdapter() {
        groupAdapter = new GroupPagerAdapter(getSupportFragmentManager());
        return groupAdapter;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Reads only the _group column of Gif_ResourceInfo for rows that have a group and valid=1.
        // _group and group_sort are passed as the further query clauses. The sync URI and the
        // database helper are handed to the loader as well.
        return new SqliteCursorLoader(
                this,
                "Gif_ResourceInfo",
                new String[]{"_group"},
                "(_group IS NOT NULL AND valid=1)",
                null,
                "_group",
                "group_sort",
                GifSQLiteDBHelper.SYNC_ONLINE_GIF_SIGNAL_URI,
                GifSQLiteDBHelper.getInstance(this)
        );
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {

        final Cursor cursor = (Cursor) data;

        String[] groups = null;
        // A null or empty cursor leaves groups null, which the adapter receives just as on reset.
        if (null != cursor && cursor.getCount() > 0 && cursor.moveToFirst()) {

            // One entry per row in cursor order, e.g. three rows give an array of length 3.
            groups = new String[cursor.getCount()];
            int cursorPos = 0;
            do {
                String group = cursor.getString(0);
                groups[cursorPos++] = group;
            } while (cursor.moveToNext());
        }

        // The adapter exists only after createPagerAdapter has run in the base class.
        if (null != groupAdapter) {
            groupAdapter.setGroups(groups);
        }

        hideLoading();
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Drops the groups so the adapter holds nothing from the released cursor.
        if (null != groupAdapter) {
            groupAdapter.setGroups(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
