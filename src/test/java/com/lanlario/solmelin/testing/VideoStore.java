/*
 * Answers content queries for MediaStore's authority from an in-memory SQLite table. install()
 * registers the provider and runs onCreate. addVideo writes a small file and inserts its row
 * through insert, which stamps date_added. query filters the table for video URIs and gives an
 * empty cursor for any other path. delete and update change nothing and return 0.
 */
package com.lanlario.solmelin.testing;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The test's MediaStore for videos: an in-memory table behind the "media" authority
 * (content://media/external/video/media[/id]); the system has no video thumbnails.
 */
public class VideoStore extends ContentProvider {
    /**
     * Created in onCreate; a null path makes SQLiteDatabase.create build an in-memory database,
     * which is lost with the provider.
     */
    private SQLiteDatabase db;
    /**
     * Gives each row a date_added of 1, 2, 3 and so on in insert order, so sorting by date_added
     * follows the order videos were added.
     */
    private long added;

    /**
     * setupContentProvider builds the provider, calls onCreate and registers it under
     * MediaStore.AUTHORITY.
     */
    public static VideoStore install() {
        return Robolectric.setupContentProvider(VideoStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, duration INTEGER,"
                + " date_added INTEGER, mime_type TEXT)");
        return true;
    }

    /** Adds a video file of a few bytes that lasts durationMs, and returns its content Uri. */
    public Uri addVideo(File dir, String name, long durationMs) throws IOException {
        File file = new File(dir, name + ".mp4");
        FileOutputStream out = new FileOutputStream(file);
        // Only four bytes are written; the duration that readers see comes from the row, not from
        // the file.
        out.write(new byte[]{0, 0, 0, 24});
        out.close();
        ContentValues values = new ContentValues();
        values.put("_data", file.getAbsolutePath());
        values.put("duration", durationMs);
        values.put("mime_type", "video/mp4");
        // Inserting through insert rather than db directly makes date_added get set.
        return insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Paths without "/video/media", such as thumbnail tables, get an empty cursor with the
        // asked columns, or just _id when projection is null.
        if (!uri.getPath().contains("/video/media")) {
            return new MatrixCursor(projection != null ? projection : new String[]{"_id"});
        }
        String where = uri.getPathSegments().size() > 3 ? "_id = " + ContentUris.parseId(uri) : null;
        // The caller's selection is bracketed before the AND. For example, id 7 with "duration >
        // 0" becomes "_id = 7 AND (duration > 0)", so an OR in the selection stays inside the id
        // filter.
        if (selection != null) {
            where = (where != null ? where + " AND " : "") + "(" + selection + ")";
        }
        return db.query("video", projection, where, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Pre-increment, so the first row gets 1.
        values.put("date_added", ++added);
        // db.insert returns the new row id, which is appended to the given URI.
        return ContentUris.withAppendedId(uri, db.insert("video", null, values));
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
