/*
 * Lists the Gif_ResourceInfo rows of one group, newest add_time first, limited to rows whose valid
 * column is "1". newInstance stores the group name under "group", and onCreateLoader reads that
 * same key from the loader's args to build the query. The list is backed by a lazily created
 * GiphyAdapter.
 */
package com.solmelin.slideshow.gif;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.Loader;
import android.view.View;

import com.solmelin.libmusic.content.SqliteCursorLoader;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class GifGroupFragment extends BaseGifLibraryFragment {
  private static final String[] projection = new String[] {
      "title", "_data", "url",
      "icon_url", "download_state",
      "file_type", "image_url"
  };
  private GiphyAdapter adapter;

  @Override
  protected final BaseListAdapter getAdapter() {
    // Created on the first call and reused afterwards, so every caller shares one instance.
    if (adapter == null) {
      adapter = new GiphyAdapter();
    }
    return adapter;
  }

  public static GifGroupFragment newInstance(String group) {
    Bundle args = new Bundle();
    args.putString("group", group);
    GifGroupFragment fragment = new GifGroupFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(false);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Hides the base layout's fl_button in this group view.
    view.findViewById(R.id.fl_button).setVisibility(View.GONE);
  }

  @Override
  public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
    String[] whereArgs = {args.getString("group"), "1"};
    return new SqliteCursorLoader(getContext(),
        "Gif_ResourceInfo",
        projection, "(_group=? AND valid=?)",
        whereArgs,
        null, "add_time desc",
        GifSQLiteDBHelper.SYNC_ONLINE_GIF_SIGNAL_URI, GifSQLiteDBHelper.getInstance(getContext()));
  }
}
