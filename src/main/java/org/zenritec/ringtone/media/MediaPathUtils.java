/*
 * Maps between MediaStore content URIs and the file paths stored in their _data column.
 * getDataPath reads the path for a given URI. getAudioUriFromPath searches external audio for a
 * row whose _data matches the path and builds its content URI. Both close their cursor and return
 * null when nothing is found.
 */
package org.zenritec.ringtone.media;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

public final class MediaPathUtils{
    public static String getDataPath(Context context, Uri uri) {
            String[] projection = new String[]{"_data"};
            Cursor cursor = null;
            try {
                cursor = context.getContentResolver().query(uri, projection, null, null, null);
                // Only the first row is read; a null cursor or an empty result gives null.
                String path = (cursor == null || !cursor.moveToFirst()) ? null : cursor.getString(cursor.getColumnIndexOrThrow(projection[0]));
                return path;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    public static Uri getAudioUriFromPath(Context context, String path) {
        Cursor cursor = null;
        try {
            // The path is used as a LIKE pattern, so any % or _ in it acts as a wildcard.
            cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "(_DATA LIKE ?)", new String[]{path}, null);
            if ((cursor != null) && (cursor.moveToFirst())) {
                long id = cursor.getLong(0);
                // For id 42 this gives the external audio content URI followed by /42.
                return  Uri.parse(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString() + File.separator + id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(null != cursor){
                try {
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
    }
