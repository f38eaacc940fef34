package com.solmelin.slideshow.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * The GIF library's database. Gif_ResourceInfo holds one row per GIF: the bundled ones (file_type
 * 0, an asset path in _data), the online store's (url, icon_url, image_url, a _group with its
 * group_sort, download_state 2 until downloaded) and the downloaded ones (file_type 1, the local
 * file in _data, download_state 0). Gif_HistoryInfo holds the paths of the GIFs last used.
 */
public final class GifSQLiteDBHelper extends SQLiteOpenHelper {

    /**
     * Announced changed when Gif_ResourceInfo has changed (the online list synced, a GIF deleted);
     * the library's loaders load again on it.
     */
    public static final Uri SYNC_ONLINE_GIF_SIGNAL_URI = Uri.parse("content://com.solmelin.slideshow.gif/sync_online_gif");

    private static final String DATABASE_NAME = "gif_library.db";
    private static final int DATABASE_VERSION = 1;

    private static GifSQLiteDBHelper instance;

    private GifSQLiteDBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized GifSQLiteDBHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GifSQLiteDBHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Gif_ResourceInfo ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "title TEXT, "
                + "_data TEXT, "
                + "url TEXT, "
                + "icon_url TEXT, "
                + "image_url TEXT, "
                + "download_state INTEGER DEFAULT 2, "
                + "file_type INTEGER DEFAULT 1, "
                + "_group TEXT, "
                + "group_sort INTEGER DEFAULT 0, "
                + "valid INTEGER DEFAULT 1, "
                + "add_time INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE Gif_HistoryInfo ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "_data TEXT UNIQUE, "
                + "use_time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
