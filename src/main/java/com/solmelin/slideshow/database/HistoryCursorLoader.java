package com.solmelin.slideshow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.solmelin.libmusic.content.SqliteCursorLoader;

/**
 * Loads the rows of table whose _data is in historyTable, the GIF last used first. A null
 * projection gives all of table's columns, a null orderBy the order of use and a null helper the
 * GIF library's database.
 */
public final class HistoryCursorLoader extends SqliteCursorLoader {

    public HistoryCursorLoader(Context context, String[] projection, String table, String historyTable,
                               String selection, String[] selectionArgs, String orderBy, Uri notificationUri,
                               SQLiteOpenHelper helper) {
        super(context,
                historyTable + " INNER JOIN " + table + " ON " + historyTable + "._data=" + table + "._data",
                projection != null ? projection : new String[]{table + ".*"},
                selection, selectionArgs, null,
                orderBy != null ? orderBy : historyTable + ".use_time DESC",
                notificationUri,
                helper != null ? helper : GifSQLiteDBHelper.getInstance(context));
    }

    /**
     * Records path as the GIF used last.
     */
    public static void updateHistory(Context context, String path) {
        SQLiteDatabase db = GifSQLiteDBHelper.getInstance(context).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_data", path);
        values.put("use_time", System.currentTimeMillis());
        db.insertWithOnConflict("Gif_HistoryInfo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Forgets that path was used.
     */
    public static void deleteHistory(Context context, String path) {
        SQLiteDatabase db = GifSQLiteDBHelper.getInstance(context).getWritableDatabase();
        db.delete("Gif_HistoryInfo", "(_data=?)", new String[]{path});
    }
}
