/*
 * Formats the rows of MainActivity's spinner. The title view gets title, artist and album joined
 * by dashes, the duration view gets mm:ss, and any image view gets album art with a default
 * fallback. Returning true marks a column as handled; false lets SimpleCursorAdapter bind it in
 * its default way.
 */
package org.zenritec.ringtone;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import org.zenritec.ringtone.media.AlbumArtUtils;

/**
 * A ViewBinder for the MainActivity
 * to connect the Cursor to the View.
 */
final class MusicCursorViewBinder implements SimpleCursorAdapter.ViewBinder {

    //Hold the activity as Context
    final MainActivity activity;

    //Constructor
    MusicCursorViewBinder(MainActivity activity){
        this.activity = activity;
    }

    //The method for binding the each column in Cursor to their View
    @Override
    public final boolean setViewValue(View view, Cursor cursor, int columnIndex) {
        // Matches by comparing the column being bound with the TITLE index, so the cursor must
        // also carry ARTIST and ALBUM, which MainActivity's loader projection provides.
        if (columnIndex == cursor.getColumnIndex(MediaStore.Audio.Media.TITLE)
                && view instanceof TextView) {
            StringBuilder stringBuilder = new StringBuilder()
                    .append(cursor.getString(columnIndex))
                    .append("-")
                    .append(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST)))
                    .append("-")
                    .append(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM)));
            ((TextView) view).setText(stringBuilder.toString());
            return true;
        } else if (columnIndex == cursor.getColumnIndex(MediaStore.Audio.Media.DURATION)
                && view instanceof TextView) {
            long durationMs = cursor.getLong(columnIndex);
            // Whole minutes, then leftover seconds: 215000 ms gives 03:35. Minutes are not capped,
            // so 6000000 ms prints 100:00.
            String text = String.format("%02d:%02d", durationMs / 60000, (durationMs / 1000) % 60);
            ((TextView) view).setText(text);
            return true;
        } else if (view instanceof ImageView) {
            Bitmap albumArt = AlbumArtUtils.getAlbumArt(activity,
                    cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media._ID)),
                    cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM_ID)));
            // When no album art is found, the default image keeps the row from showing a blank
            // picture.
            if (albumArt == null) {
                albumArt = AlbumArtUtils.getDefaultAlbumArt(activity);
            }
            ((ImageView) view).setImageBitmap(albumArt);
            return true;
        }
        return false;
    }
}
