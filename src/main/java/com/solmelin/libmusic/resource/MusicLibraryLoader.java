/*
 * Seeds the app with one bundled track, then queues a fetch of the online catalogue.
 * initDefaultMusic copies the asset to external files and records it in the DownloadMusic table on
 * the first run. It then hands an OnlineMusicLoadTask to a single-thread executor. That task calls
 * back into saveOnlineMusicList, which parses the JSON with Gson and inserts rows for ids not yet
 * in the table. Both paths open the database through MusicDatabaseHelper and close it when done.
 */
package com.solmelin.libmusic.resource;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.solmelin.libmusic.utils.FileNameUtils;
import com.solmelin.libmusic.utils.FileUtils;
import com.solmelin.libmusic.utils.MusicDatabaseHelper;
import com.solmelin.libmusic.utils.OnlineMusicBean;
import com.solmelin.libmusic.utils.DataBean;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class MusicLibraryLoader {

    /**
     * A single worker runs load tasks one at a time in submission order, so repeated calls never
     * fetch concurrently.
     */
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static void initDefaultMusic(Context context) {
        final String musicName = "music/At_The_Fair.mp3";
        File music = new File(context.getExternalFilesDir(null), FileNameUtils.getFileNameFromUrl(musicName));
        // The copied file's existence is the only guard, so once it exists the row is not inserted
        // again.
        if (!music.exists()) {
            try {
                InputStream inputStream = context.getAssets().open(musicName);
                FileUtils.copyToFile(inputStream, music, inputStream.available());
                SQLiteDatabase db = new MusicDatabaseHelper(context).getWritableDatabase();
                if (db.isOpen()) {
                    ContentValues values = new ContentValues();
                    // The bundled track uses id 0, alongside the server-assigned ids of online
                    // entries.
                    values.put("_id", Integer.valueOf(0));
                    // Takes the text between the last '/' and the last '.', so
                    // "music/At_The_Fair.mp3" becomes "At_The_Fair".
                    values.put("title", musicName.substring(musicName.lastIndexOf("/") + 1, musicName.lastIndexOf(".")));
                    values.put("album", "");
                    values.put("artist", "");
                    values.put("_data", music.getAbsolutePath());
                    // The duration is a fixed millisecond value rather than one read from the
                    // file.
                    values.put("duration", Long.valueOf(14000L));
                    // RowViewHolder sets status 0 when a download finishes, so this marks the
                    // track as already stored locally.
                    values.put("download_state", Integer.valueOf(0));
                    db.insert("DownloadMusic", null, values);
                    db.close();
                }
            } catch (IOException e) {
                // Deleting the partial copy lets the existence check above retry the whole seeding
                // on the next call.
                music.delete();
                e.printStackTrace();
            } catch (Exception e) {
                music.delete();
                e.printStackTrace();
            } catch (Throwable throwable) {
                music.delete();
                throwable.printStackTrace();
            }
        }

        // The online fetch is queued whether seeding was skipped, succeeded or failed.
        executor.execute(new OnlineMusicLoadTask(context));
    }

    public static void saveOnlineMusicList(Context context, String json) {
        OnlineMusicBean data = new Gson().fromJson(json, OnlineMusicBean.class);
        // Only a response with status 1 is stored; any other status leaves the table untouched.
        if (data.getStatus() == 1) {
            SQLiteDatabase db = new MusicDatabaseHelper(context).getWritableDatabase();
            if (db.isOpen()) {
                for (DataBean bean : data.getData()) {
                    Cursor cursor = null;
                    try {
                        cursor = db.rawQuery("SELECT _id FROM DownloadMusic WHERE _id = ?",
                                new String[]{String.valueOf(bean.getId())});
                        // An insert happens only when no row has this id, so existing rows keep
                        // their stored path and download state.
                        if (cursor != null && cursor.getCount() <= 0) {
                            ContentValues values = new ContentValues();
                            values.put("_id", Integer.valueOf(bean.getId()));
                            // Keeps the name up to its last '.', so "Song.mp3" becomes "Song". A
                            // name without a dot makes substring throw, and the catch below then
                            // skips that entry.
                            values.put("title", bean.getName().substring(0, bean.getName().lastIndexOf(".")));
                            values.put("album", bean.getGroup());
                            values.put("artist", bean.getArtist());
                            values.put("_data", bean.getUrl());
                            // Multiplies the server's time string by 1000, so "215" becomes
                            // 215000. A non-numeric value throws, and that entry is skipped.
                            values.put("duration", Long.valueOf(Integer.parseInt(bean.getTime()) * 1000L));
                            db.insert("DownloadMusic", null, values);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                    } catch (Exception e) {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                }

                // The database is closed once, after every entry has been processed.
                db.close();
            }
        }
    }

}
