/*
 * A single row binder and a single MediaPlayer serve all rows of the page. The mode argument picks
 * the loader, and the loaded cursor goes into the adapter. The adapter's rows call back through
 * MusicRowBinder. bindView records the selected track and its full range and starts a fresh
 * preview. onCutChanged narrows that range, and onPlay reads it to record the track and hand it
 * on. onPlay therefore does nothing until some row has gone through bindView. The player is
 * released on each new selection, on add, and when the view is destroyed.
 */
package com.solmelin.libmusic.ui;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.solmelin.libmusic.R;
import com.solmelin.libmusic.content.SqliteCursorLoader;
import com.solmelin.libmusic.resource.MusicListAdapter;
import com.solmelin.libmusic.resource.MusicRowBinder;
import com.solmelin.libmusic.utils.MusicDatabaseHelper;
import com.solmelin.libmusic.utils.MusicProvider;

import org.zenritec.onlinemusiclibrary.music.expandablelist.ExpandableLayoutItem;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;

import java.io.File;

/**
 * A page of the music library. Its mode (argument music_mode, also its loader's id) picks the list:
 * 0 the library's tracks (table DownloadMusic, or one group of them when music_group is given),
 * 1 the device's music, 2 the tracks chosen before. It previews the expanded row's track, keeps its
 * cut range, and hands the added track to the MusicLibraryActivity.
 */
public class MusicFragmentFactory extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>, MusicRowBinder {

    /**
     * Columns read from MediaStore for mode 1; they carry the same names as DownloadMusic's
     * columns.
     */
    static final String[] LOCAL_PROJECTION = {"_id", "title", "album", "artist", "_data", "duration"};

    MusicListAdapter adapter;
    View refreshView;
    MediaPlayer mediaPlayer;
    /**
     * The one row left expanded; it is collapsed when a different row expands.
     */
    ExpandableLayoutItem expandedRow;
    /**
     * -1 until a row is bound; while it stays -1, onPlay ignores the add button.
     */
    int selectedPosition = -1;
    String selectedPath;
    int duration;
    /**
     * startTime and endTime are milliseconds into the track and cover 0..duration until the cut
     * bar changes them.
     */
    int startTime;
    int endTime;

    /**
     * The mode lives in the fragment's arguments, so it survives the fragment being recreated;
     * MusicListFragmentFactory adds music_group to this same bundle.
     */
    public static Fragment create(int mode) {
        Bundle args = new Bundle();
        args.putInt("music_mode", mode);
        MusicFragmentFactory fragment = new MusicFragmentFactory();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * With no arguments or no music_mode key, the page falls back to mode 0, the library list.
     */
    final int getMode() {
        return getArguments() == null ? 0 : getArguments().getInt("music_mode", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music_pager, container, false);
        refreshView = view.findViewById(R.id.refresh_fragment_layout);
        adapter = new MusicListAdapter(getContext());
        adapter.setDatabase(getSQLiteHelper());
        adapter.setRowBinder(this);
        // Registered here and unregistered in onDestroyView, so each created view holds exactly
        // one registration.
        adapter.registerUpdateReceiver();
        ((ListView) view.findViewById(R.id.music_list)).setAdapter(adapter);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The mode doubles as the loader id, so onCreateLoader can branch on id alone; initLoader
        // reuses an existing loader with that id instead of querying again.
        getLoaderManager().initLoader(getMode(), null, this);
    }

    @Override
    public void onDestroyView() {
        // The preview stops and the receiver and cursor are dropped before the view goes away, so
        // no callback reaches a destroyed list.
        releasePlayer();
        adapter.unregisterUpdateReceiver();
        adapter.setCursor(null);
        super.onDestroyView();
    }

    /**
     * Each call opens a new helper; a subclass may return a helper whose DownloadMusic table has
     * more columns.
     */
    protected SQLiteOpenHelper getSQLiteHelper() {
        return new MusicDatabaseHelper(getContext());
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 1) {
            // All device audio, with no selection, ordered by title.
            return new CursorLoader(getContext(), MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, LOCAL_PROJECTION,
                    null, null, "title");
        }
        if (id == 2) {
            // Only history files that still have a matching _data row in DownloadMusic appear,
            // newest history row first; the loader watches MusicProvider's URI for changes.
            return new SqliteCursorLoader(getContext(), "DownloadMusic INNER JOIN HistoryMusic USING (_data)",
                    null, null, null, null, "HistoryMusic.id DESC", MusicProvider.CONTENT_URI, getSQLiteHelper());
        }
        // Any other id lists DownloadMusic. For example, the group "Pop" becomes the selection
        // "album = ?" with the argument {"Pop"}; with no group, every track is listed.
        String group = getArguments() == null ? null : getArguments().getString("music_group");
        return new SqliteCursorLoader(getContext(), "DownloadMusic", null,
                group == null ? null : "album = ?", group == null ? null : new String[]{group},
                null, "title", MusicProvider.CONTENT_URI, getSQLiteHelper());
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        handleLoadFinished(loader, data);
    }

    public void handleLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.setCursor(data);
        // The refresh view is hidden only once rows exist; a null or empty result leaves it as it
        // was.
        if (data != null && data.getCount() > 0) {
            refreshView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Clears the adapter's cursor so it never reads one the loader is about to close.
        adapter.setCursor(null);
    }

    /**
     * A row expanded: the track from index plays from its start, and its whole length is the range.
     */
    @Override
    public void bindView(int index, String filePath, String source, int duration, ViewGroup parent) {
        if (expandedRow != null && expandedRow != parent && expandedRow.getExpanded()) {
            expandedRow.collapse();
        }
        // A parent that is not an ExpandableLayoutItem leaves no row tracked, so the next expand
        // collapses nothing.
        expandedRow = parent instanceof ExpandableLayoutItem ? (ExpandableLayoutItem) parent : null;
        selectedPosition = index;
        selectedPath = filePath;
        this.duration = duration;
        // Each new selection starts with the whole track as its range, whatever cut the previous
        // row had.
        startTime = 0;
        endTime = duration;
        // The old preview is released first, so at most one player plays. MediaPlayer.create
        // returns null for a file it cannot open; the selection still holds in that case, but
        // nothing plays.
        releasePlayer();
        mediaPlayer = MediaPlayer.create(getContext(), Uri.fromFile(new File(filePath)));
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    /**
     * The add button: the selected track with its range goes to the screen, and into the history.
     */
    @Override
    public void onPlay() {
        // The index is the one bindView received, looked up again in the adapter's current data.
        MusicInfo info = selectedPosition < 0 ? null : (MusicInfo) adapter.getItem(selectedPosition);
        if (info == null || !(getActivity() instanceof MusicLibraryActivity)) {
            return;
        }
        releasePlayer();
        SQLiteDatabase db = getSQLiteHelper().getWritableDatabase();
        ContentValues values = new ContentValues(1);
        values.put("_data", selectedPath);
        // HistoryMusic._data is UNIQUE, so a file added again replaces its earlier row instead of
        // adding a duplicate.
        db.insertWithOnConflict("HistoryMusic", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
        ((MusicLibraryActivity) getActivity()).selectMusic(info.getTitle(), selectedPath, startTime, endTime);
    }

    /**
     * The row collapsed, or the page stopped: the preview pauses.
     */
    @Override
    public void onStop() {
        super.onStop();
        // Only pauses and keeps the player, so onCutReset can resume from the same position.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    /**
     * Downloads start from the row itself (its download button), not through the list.
     */
    @Override
    public void onItemSelected(int position) {
    }

    /**
     * low and high are percentages of the track; the final change seeks the preview to the start.
     */
    @Override
    public void onCutChanged(int low, int high, boolean update) {
        // Calls with update false are ignored, and only the final change sets the range. For
        // example, duration 200000 with low 25 and high 75 gives startTime 50000 and endTime
        // 150000.
        if (update) {
            startTime = (int) (duration * low / 100L);
            endTime = (int) (duration * high / 100L);
            if (mediaPlayer != null) {
                // The preview restarts from the new start, so the user hears the chosen cut.
                mediaPlayer.seekTo(startTime);
                mediaPlayer.start();
            }
        }
    }

    @Override
    public void onCutReset() {
        // With no player (none bound yet, released, or failed to open), nothing happens; otherwise
        // each call toggles between pause and play.
        if (mediaPlayer == null) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
    }

    final void releasePlayer() {
        if (mediaPlayer != null) {
            // The field is set to null so later calls and checks skip the released player; a
            // repeated call has no effect.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
