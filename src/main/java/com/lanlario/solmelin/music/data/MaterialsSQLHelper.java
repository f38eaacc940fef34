/*
 * Supplies the schema for the music database used by both data sources and the downloaded-music
 * list. onCreate creates the DownloadMusic table of track rows and the HistoryMusic table of
 * unique file paths, each only if it is missing.
 */
package com.lanlario.solmelin.music.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solmelin.libmusic.utils.MusicDatabaseHelper;

public class MaterialsSQLHelper extends MusicDatabaseHelper {
    /**
     * Remote tracks are matched by this column before insert, and its UNIQUE constraint also
     * rejects a second row with the same id.
     */
    public static final String UNIQUE = "unique_id";

    public MaterialsSQLHelper(Context context) {
        super(context);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // title_key receives the remote sort number, and DownloadedMusicFragment orders the list
        // by it.
        String downloadSQL = "CREATE TABLE IF NOT EXISTS " + "DownloadMusic" +
                " (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "_id INTEGER, " +
                "title TEXT, " +
                "album TEXT, " +
                "artist TEXT, " +
                "_data TEXT, " +
                UNIQUE + " TEXT UNIQUE, " +
                "duration LONG, " +
                "is_music INTEGER DEFAULT 1, " +
                "download_state INTEGER DEFAULT 1, " +
                "title_key INTEGER DEFAULT 0" +//用来排序的
                ")";
        sqLiteDatabase.execSQL(downloadSQL);

        String historySQL = "CREATE TABLE IF NOT EXISTS " + "HistoryMusic" +
                " (" +
                "id INTEGER PRIMARY KEY, " +
                "_data TEXT UNIQUE" +
                ")";
        sqLiteDatabase.execSQL(historySQL);
    }
}
