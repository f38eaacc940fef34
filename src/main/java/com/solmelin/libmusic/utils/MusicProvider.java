/*
 * All operations go through one helper created in onCreate and act on DownloadMusic whatever the
 * URI passed in. Each write calls notifyChange on CONTENT_URI, and each query cursor registers for
 * that same URI. Loaders watching it therefore reload after any insert, update or delete.
 */
package com.solmelin.libmusic.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The library's tracks (table DownloadMusic) as content. Its URI is also the one the library's list
 * loaders watch: a change of a track's download state is announced on it.
 */
public class MusicProvider extends ContentProvider {

    public static final String AUTHORITY = "com.solmelin.libmusic.music";
    public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/DownloadMusic");

    private MusicDatabaseHelper helper;

    @Override
    public boolean onCreate() {
        helper = new MusicDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = helper.getReadableDatabase().query("DownloadMusic", projection, selection, selectionArgs,
                null, null, sortOrder);
        // The cursor is tied to CONTENT_URI rather than the requested URI, so the notifications
        // below always reach it.
        cursor.setNotificationUri(getContext().getContentResolver(), CONTENT_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + ".DownloadMusic";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = helper.getWritableDatabase().insert("DownloadMusic", null, values);
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        // insert returns -1 on failure, which becomes null; otherwise the row id is appended, so
        // id 5 gives CONTENT_URI followed by /5.
        return id < 0 ? null : Uri.withAppendedPath(CONTENT_URI, String.valueOf(id));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().delete("DownloadMusic", selection, selectionArgs);
        // The change is announced even when count is 0.
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = helper.getWritableDatabase().update("DownloadMusic", values, selection, selectionArgs);
        getContext().getContentResolver().notifyChange(CONTENT_URI, null);
        return count;
    }
}
