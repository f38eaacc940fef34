package com.solmelin.libmusic.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The music library's database: DownloadMusic holds every track the library offers (_data is its
 * download URL until download_state 0 marks it stored, then the local file), HistoryMusic the files
 * chosen before. Subclasses may create a wider DownloadMusic table in their own onCreate.
 */
public class MusicDatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "MusicLibrary.db";

    public MusicDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS DownloadMusic (id INTEGER PRIMARY KEY AUTOINCREMENT, _id INTEGER, "
                + "title TEXT, album TEXT, artist TEXT, _data TEXT, duration LONG, download_state INTEGER DEFAULT 1)");
        db.execSQL("CREATE TABLE IF NOT EXISTS HistoryMusic (id INTEGER PRIMARY KEY, _data TEXT UNIQUE)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
