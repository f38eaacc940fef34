/*
 * Shows media rows from a Cursor in a RecyclerView. Each row gets a title, the artist with an
 * optional album, a minutes:seconds duration, and album art or a default icon. The cursor is
 * supplied and replaced through swapCursor, which refreshes the list and hands the previous cursor
 * back; while none is set the list is empty. Clicks go through ItemClickListener to the listener
 * stored by setOnItemClickListener.
 */
package org.zenritec.ringtone.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import org.zenritec.ringtone.R;
import org.zenritec.ringtone.media.AlbumArtUtils;

public final class MusicAdapter extends RecyclerView.Adapter {
    /**
     * Package-visible so ItemClickListener can read it at click time; a listener set later also
     * applies to rows already bound.
     */
    AdapterView.OnItemClickListener onItemClickListener;
    private  Context context;
    private  Cursor cursor;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with no parent, so the layout parameters on the root of adapter_music are not
        // applied against the RecyclerView.
        View view = View.inflate(this.context, R.layout.adapter_music, null);
        return new ViewHolder(this, view);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        if (this.cursor != null) {
            Cursor cursor = this.cursor;
            // Moves the shared cursor, so its position only holds for the rest of this call.
            cursor.moveToPosition(position);
            viewHolder.title.setText(cursor.getString(cursor.getColumnIndex("title")));
            String info = cursor.getString(cursor.getColumnIndex("artist"));
            // A null or empty artist becomes the placeholder, and the album is appended only when
            // present, giving for example "<unknown>-Album".
            if (TextUtils.isEmpty(info)) {
                info = "<unknown>";
            }
            int padding;
            String album = cursor.getString(cursor.getColumnIndex("album"));
            if (!TextUtils.isEmpty(album)) {
                info = info + "-" + album;
            }
            viewHolder.info.setText(info);
            viewHolder.info.requestFocus();
            // The duration column is used as milliseconds, and only total minutes and
            // seconds are printed.
            long duration = cursor.getLong(cursor.getColumnIndex("duration"));
            // 185000 ms gives 185000 / 60000 = 3 and 185 % 60 = 5, shown as 03:05; past an hour
            // the minutes keep counting, as in 75:00.
            viewHolder.time.setText(String.format("%02d:%02d", duration / 60000, duration / 1000 % 60));
            // Art is looked up again on every bind from the row's _id and album_id.
            Bitmap albumArt = AlbumArtUtils.getAlbumArt(this.context, cursor.getLong(cursor.getColumnIndex("_id")), cursor.getInt(cursor.getColumnIndex("album_id")));
            if (albumArt == null) {
                albumArt = AlbumArtUtils.getDefaultAlbumArt(this.context);
                // The default icon and the real art use different padding dimensions.
                padding = (int) this.context.getResources().getDimension(R.dimen.adapter_item_icon_default_padding);
            } else {
                padding = (int) this.context.getResources().getDimension(R.dimen.adapter_item_icon_padding);
            }
            viewHolder.icon.setPadding(padding, padding, padding, padding);
            viewHolder.icon.setImageBitmap(albumArt);
            // A new listener is attached on every bind; it reads the holder's position at click
            // time, so a recycled holder reports its current row.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder));
        }
    }

    public MusicAdapter(Context context) {
        this.context = context;
        this.cursor = null;
    }

    @Override
    public final int getItemCount() {
        return this.cursor != null ? this.cursor.getCount() : 0;
    }

    /**
     * Returns null both when the same cursor is passed again and when there was no previous one.
     * Otherwise the old cursor is returned without being closed, for the caller to manage.
     */
    public final Cursor swapCursor(Cursor cursor) {
        if (this.cursor == cursor) {
            return null;
        }
        Cursor oldCursor = this.cursor;
        this.cursor = cursor;
        notifyDataSetChanged();
        return oldCursor;
    }

    public final void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public final Cursor getCursor() {
        return this.cursor;
    }
}
