package com.solmelin.slideshow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solmelin.slideshow.content.ContentConstants;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Fills Gif_ResourceInfo: the GIFs bundled in assets/gif/local at start, the online store's list
 * when the library opens.
 */
public final class GifLibrary {

    static final String LOCAL_GIF_DIR = "gif/local";
    static final String ONLINE_GIF_URL = "http://s1.materials.example/Material_library/public/V1/SuperVideo/getGroupGif";

    private static final Executor executor = Executors.newSingleThreadExecutor();

    private GifLibrary() {
    }

    /**
     * Adds each bundled GIF that has no row yet, as downloaded (download_state 0) asset files
     * (file_type 0) of the group "Bundled" (group_sort 0: the first group of the GIF panels), and
     * counts them in ContentConstants.count: they are the first rows of the downloaded list, which
     * cannot be deleted.
     */
    public static void init(Context context) {
        String[] names;
        try {
            names = context.getAssets().list(LOCAL_GIF_DIR);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (names == null) {
            return;
        }
        SQLiteDatabase db = GifSQLiteDBHelper.getInstance(context).getWritableDatabase();
        for (String name : names) {
            String path = LOCAL_GIF_DIR + "/" + name;
            if (hasRow(db, "(_data=?)", path)) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("title", name);
            values.put("_data", path);
            values.put("download_state", 0);
            values.put("file_type", 0);
            values.put("_group", "Bundled");
            values.put("add_time", System.currentTimeMillis());
            db.insert("Gif_ResourceInfo", null, values);
        }
        ContentConstants.count = names.length;
    }

    /**
     * Fetches the online store's list in the background, adds the GIFs that have no row yet (to be
     * downloaded: download_state 2) and, when it added any, announces SYNC_ONLINE_GIF_SIGNAL_URI
     * changed.
     */
    public static void initOnlineResource(Context context) {
        executor.execute(new OnlineResourceTask(context.getApplicationContext()));
    }

    /**
     * Whether Gif_ResourceInfo holds a row that matches selection, a condition on one value.
     */
    static boolean hasRow(SQLiteDatabase db, String selection, String value) {
        Cursor cursor = db.query("Gif_ResourceInfo", new String[]{"_id"}, selection, new String[]{value}, null, null, null);
        try {
            return cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
    }
}
