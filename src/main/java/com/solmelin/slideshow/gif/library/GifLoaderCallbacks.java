/*
 * Loads sticker rows from the Gif_ResourceInfo table and sorts them into the fragment's category
 * groups. onCreateLoader builds the query. onLoadFinished walks the cursor, adds each row to the
 * group named in its "_group" column, and hands the rebuilt list to the grid and title adapters. A
 * missing or empty result leaves the old groups in place and shows a toast only when no network is
 * available.
 */
package com.solmelin.slideshow.gif.library;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.widget.Toast;

import com.solmelin.libmusic.content.SqliteCursorLoader;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.gif.picker.GifCategory;
import com.solmelin.slideshow.sticker.StickerInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds fragment.groups anew from each cursor, with one GifCategory per distinct "_group" in the
 * order rows arrive. The cursor stays open for the loader, which loads again when
 * SYNC_ONLINE_GIF_SIGNAL_URI is announced changed.
 */
final class GifLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {
    final GifLibraryFragment fragment;

    GifLoaderCallbacks(GifLibraryFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The old lists are cleared only past this check, so a reload that returns no rows keeps
        // the groups already shown.
        if (cursor != null && !cursor.isClosed() && cursor.getCount() > 0 && cursor.moveToFirst()) {
            fragment.groupNames.clear();
            fragment.groups.clear();

            do {
                String category = cursor.getString(cursor.getColumnIndex("_group"));
                // Rows with a null or empty group name join no group.
                if (!TextUtils.isEmpty(category)) {
                    if (fragment.groupNames.contains(category)) {
                        // Starts at size() as a "not found" mark; the search replaces it with the
                        // index of the group whose title matches.
                        int index = fragment.groups.size();

                        for (int j = 0; j < fragment.groups.size(); j++) {
                            if (fragment.groups.get(j).getTitle().equals(category)) {
                                index = j;
                                break;
                            }
                        }

                        if (index < fragment.groups.size()) {
                            GifCategory group = fragment.groups.get(index);
                            List items = (List) group.getData();
                            if (items == null) {
                                items = new ArrayList<>();
                                group.setData(items);
                            }
                            // For example, rows grouped A, B, A give groups [A with 2 items, B
                            // with 1].
                            items.add(StickerInfo.fromCursor(cursor));
                        }
                    } else {
                        GifCategory newGroup = new GifCategory();
                        newGroup.setTitle(category);
                        fragment.groups.add(newGroup);
                        fragment.groupNames.add(category);
                        List newItems = (List) newGroup.getData();
                        if (newItems == null) {
                            newItems = new ArrayList<>();
                            newGroup.setData(newItems);
                        }
                        newItems.add(StickerInfo.fromCursor(cursor));
                    }
                }
                fragment.gifRecycler.requestLayout();
            } while (cursor.moveToNext());

            if (fragment.gifAdapter != null) {
                fragment.gifAdapter.setCategories(fragment.groups);
                fragment.gifAdapter.notifyDataSetChanged();
            }

            if (fragment.titleAdapter != null) {
                fragment.titleAdapter.setTitles(fragment.groups);
                fragment.titleAdapter.notifyDataSetChanged();
            }
        } else if (!GifLibraryFragment.isNetworkAvailable(fragment.getHostActivity())) {
            Toast.makeText(fragment.getHostActivity(), "check network", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empty, so the groups keep the last loaded data after a reset.
     */
    @Override
    public final void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Selects rows that have a group name and valid=1, sorted by group_sort; it needs a
        // non-null host activity for the application context.
        return new SqliteCursorLoader(fragment.getHostActivity(),
                "Gif_ResourceInfo", // TABLE NAME
                GifLibraryFragment.PROJECTION, "(_group IS NOT NULL AND valid=1)", // SELECT
                null, null, "group_sort",
                GifSQLiteDBHelper.SYNC_ONLINE_GIF_SIGNAL_URI,
                GifSQLiteDBHelper.getInstance(fragment.getHostActivity().getApplicationContext()));
    }
}
