/*
 * Backs MediaStore audio queries with an in-memory SQLite table, so tests can add songs and code
 * under test can read them through a ContentResolver. Rows are keyed by volume, taken from the
 * first path segment of the Uri. Query adds an id filter for item Uris and ANDs in the caller's
 * selection. getType and openFile reuse query to read a row's MIME type and file.
 */
package org.zenritec.ringtone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The test's MediaStore: an in-memory audio table behind the "media" authority, one per volume
 * (content://media/<volume>/audio/media[/id]).
 */
public class FakeMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    public static FakeMediaStore install() {
        // Registers a new provider under the media authority, so resolver calls to MediaStore Uris
        // in the test reach this instance.
        return Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path gives a database held only in memory, fresh for each install.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, volume TEXT, _data TEXT, title TEXT, artist TEXT,"
                + " album TEXT, album_id INTEGER DEFAULT 0, duration INTEGER DEFAULT 0, date_added INTEGER,"
                + " mime_type TEXT, is_music INTEGER, is_ringtone INTEGER, is_alarm INTEGER, is_notification INTEGER)");
        return true;
    }

    /** Adds a song whose file holds a few bytes, and returns its content Uri. */
    public Uri addSong(File dir, String title, String artist) throws IOException {
        File file = new File(dir, title + ".mp3");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2, 3});
        out.close();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("title", title);
        values.put("artist", artist);
        values.put("album", "Album");
        // 215000 ms is 3 min 35 s, the length RingtoneMainActivityTest expects to see as 03:35.
        values.put("duration", 215000);
        values.put("mime_type", "audio/mpeg");
        return insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String where = "volume = '" + uri.getPathSegments().get(0) + "'";
        if (uri.getPathSegments().size() > 3) {
            where += " AND _id = " + ContentUris.parseId(uri);
        }
        // The parentheses keep an OR in the caller's selection from widening the match past the
        // volume filter.
        if (selection != null) {
            where += " AND (" + selection + ")";
        }
        return db.query("audio", projection, where, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        values.put("volume", uri.getPathSegments().get(0));
        values.put("date_added", System.currentTimeMillis());
        // db.insert returns the new row id, which is appended to the given Uri.
        return ContentUris.withAppendedId(uri, db.insert("audio", null, values));
    }

    @Override
    public String getType(Uri uri) {
        Cursor c = query(uri, new String[]{"mime_type"}, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        Cursor c = query(uri, new String[]{"_data"}, null, null, null);
        try {
            if (!c.moveToFirst()) {
                throw new FileNotFoundException(uri.toString());
            }
            // Opens the file read-only, whatever mode was asked for.
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        } finally {
            c.close();
        }
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }
}
