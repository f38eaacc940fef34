/*
 * An in-memory SQLite database backs a ContentProvider registered under the media store authority;
 * tests call install, add rows with addImage and addVideo, and the code under test reads them back
 * through query. Of the provider methods only query touches the data; insert, update, delete and
 * getType return null or 0. Each video also gets retriever metadata keyed by its path.
 */
package com.solmelin.mutimediaselector;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.util.concurrent.Callable;

/**
 * The test's media library: in-memory picture and video tables behind the "media" authority
 * (content://media/external/images/media, content://media/external/video/media). Each video's
 * file also tells MediaMetadataRetriever its length and size.
 */
public class FakeMediaLibrary extends ContentProvider {
    /**
     * Created in onCreate, which setupContentProvider runs, so rows can only be added after
     * install.
     */
    private SQLiteDatabase db;

    public static FakeMediaLibrary install() {
        // Registers the provider under MediaStore.AUTHORITY and returns the instance so a test can
        // add rows to it.
        return Robolectric.setupContentProvider(FakeMediaLibrary.class, MediaStore.AUTHORITY);
    }

    /** Runs the main looper until the condition holds (background loads post their results there). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 300 checks 10 ms apart, about three seconds; if the condition never holds it
        // returns without failing, and the test's own asserts then fail.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle once the condition holds, so messages posted alongside the result run too.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Override
    public boolean onCreate() {
        // A null path gives an in-memory database, so each install starts empty.
        db = SQLiteDatabase.create(null);
        // Columns are named as in MediaStore; date_modified is never filled by addImage or
        // addVideo and stays null.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER, date_modified INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT, orientation INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, datetaken INTEGER, date_modified INTEGER,"
                + " bucket_id TEXT, bucket_display_name TEXT, duration INTEGER, width INTEGER, height INTEGER)");
        return true;
    }

    public long addImage(String folder, String name, long taken) {
        ContentValues values = new ContentValues();
        values.put("_data", "/sdcard/" + folder + "/" + name);
        values.put("datetaken", taken);
        // The bucket id is the folder name's hash stored as text, so every item in one folder
        // shares one bucket.
        values.put("bucket_id", String.valueOf(folder.hashCode()));
        values.put("bucket_display_name", folder);
        // Returns the new row's _id, the id a content URI for that row ends with.
        return db.insert("images", null, values);
    }

    public long addVideo(String folder, String name, long taken, long durationMs) {
        String path = "/sdcard/" + folder + "/" + name;
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("datetaken", taken);
        values.put("bucket_id", String.valueOf(folder.hashCode()));
        values.put("bucket_display_name", folder);
        values.put("duration", durationMs);
        values.put("width", 640);
        // The table says 640 by 360, while the retriever reports 1280 by 720 with rotation 90 for
        // the same path; the two are not kept in step.
        values.put("height", 360);
        // Metadata is keyed by the exact path string, so only a retriever given this path sees
        // these values.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(durationMs));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1280");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "90");
        return db.insert("video", null, values);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        String table = uri.getPathSegments().get(1);
        // A fourth segment is a row id: .../video/media/9 becomes "_id = 9", and any selection the
        // caller gave is ANDed on in parentheses.
        if (uri.getPathSegments().size() > 3) {
            selection = "_id = " + ContentUris.parseId(uri) + (selection == null ? "" : " AND (" + selection + ")");
        }
        // No grouping or having; projection, args and sortOrder pass straight through to the
        // table.
        return db.query(table, projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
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
