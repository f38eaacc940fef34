/*
 * A list adapter over a Cursor of DownloadMusic rows that builds a MusicInfo for each position on
 * first request and caches it. getView reuses each row's RowViewHolder and registers it as an
 * observer on an UpdateBroadcastReceiver. registerUpdateReceiver subscribes that receiver to local
 * progress broadcasts. Call setRowBinder before rows are inflated, because RowViewHolder reads
 * rowBinder in its constructor. Pair registerUpdateReceiver with unregisterUpdateReceiver.
 */
package com.solmelin.libmusic.resource;

import android.content.Context;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.libmusic.R;

import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicSource;

public final class MusicListAdapter extends org.zenritec.onlinemusiclibrary.music.MusicListAdapter {
    private final UpdateBroadcastReceiver updateReceiver;
    MusicRowBinder rowBinder;
    private Cursor cursor;
    SQLiteOpenHelper database;
    /**
     * The cache is indexed by cursor position, and a null entry is built from the cursor on
     * demand.
     */
    private MusicInfo[] musicItems;

    public MusicListAdapter(Context context) {
        super(context);

        this.updateReceiver = new UpdateBroadcastReceiver(this);
    }

    public final void setDatabase(SQLiteOpenHelper database) {
        this.database = database;
    }

    public final void setCursor(Cursor cursor) {
        // Passing the current cursor again does nothing, which keeps it from being closed while
        // still in use.
        if (this.cursor == cursor) {
            return;
        }

        Cursor oldCursor = this.cursor;
        this.cursor = cursor;
        if (this.cursor != null && this.cursor.getCount() > 0) {
            // A fresh array sized to the row count drops the MusicInfo objects built from the
            // previous cursor.
            musicItems = new MusicInfo[this.cursor.getCount()];
        }
        notifyDataSetChanged();

        // The adapter owns its cursors and closes the replaced one only after the swap and the
        // change notification.
        if (null != oldCursor) {
            oldCursor.close();
        }
    }

    @Override
    public final int getCount() {
        return null != cursor ? cursor.getCount() : 0;
    }

    @Override
    protected final boolean hasMusicData() {
        return null != cursor;
    }

    @Override
    public final Object getItem(int position) {
        if (null != musicItems && position < musicItems.length && null != musicItems[position]) {
            return musicItems[position];
        } else if (null != cursor && cursor.moveToPosition(position)) {
            MusicInfo info = new MusicInfo();
            info.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            info.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
            info.setPath(cursor.getString(cursor.getColumnIndex("_data")));
            // _data holds the download URL until the file has been stored locally
            info.setUrl(info.getPath());
            info.setSource(MusicSource.ONLINE);
            info.setAlbum(cursor.getString(cursor.getColumnIndex("album")));
            info.setArtist(cursor.getString(cursor.getColumnIndex("artist")));

            // getColumnIndex returns -1 when the query lacks the column, and such rows are treated
            // as status 0.
            if (cursor.getColumnIndex("download_state") == -1) {
                info.setStatus(0);
            } else {
                info.setStatus(cursor.getInt(cursor.getColumnIndex("download_state")));
            }
            // Caching keeps one object per row, so status and path changes made by RowViewHolder
            // survive later getItem calls instead of being rebuilt from the cursor.
            musicItems[position] = info;
            return info;
        } else {
            return null;
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (null == getContext() || !hasMusicData()) {
            return null;
        }

        RowViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.view_expandable_list_row, parent, false);
            viewHolder = new RowViewHolder(this, convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (RowViewHolder) convertView.getTag();
            // A recycled holder is removed before being added again below, so it never observes
            // twice.
            updateReceiver.removeObserver(viewHolder);
        }

        // Moving the holder to the new position makes clicks and progress updates look up this
        // row's item.
        viewHolder.position = position;
        MusicInfo info = (MusicInfo) getItem(position);
        if (info != null) {
            viewHolder.row.position = position;
            viewHolder.row.setMusicInfo(info);
        }

        updateReceiver.addObserver(viewHolder);
        return convertView;
    }

    public final void setRowBinder(MusicRowBinder rowBinder) {
        // Passes the binder to the superclass and keeps it for RowViewHolder, which binds it only
        // when a new row view is inflated.
        setListener(rowBinder);
        this.rowBinder = rowBinder;
    }

    public final void registerUpdateReceiver() {
        // Only broadcasts with this exact action reach the receiver.
        IntentFilter filter = new IntentFilter("picsjoin.intent.action.UPDATE_PROGRESS");
        if (getContext() != null) {
            // Using the application context gives the same LocalBroadcastManager instance for
            // registering and unregistering.
            LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                    .registerReceiver(updateReceiver, filter);
        }
    }

    public final void unregisterUpdateReceiver() {
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext().getApplicationContext())
                    .unregisterReceiver(updateReceiver);
        }
    }

}
