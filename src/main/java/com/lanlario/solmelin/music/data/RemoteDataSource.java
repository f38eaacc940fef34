/*
 * Fills the DownloadMusic table from a remote material list on one background thread. Each run
 * first installs the bundled track through LocalDataSource. If the saved time says a refresh is
 * due and the network is up, it downloads JSON, parses it with Gson and inserts each entry not yet
 * stored. Every run ends by notifying MusicProvider.CONTENT_URI, so loaders watching that URI
 * reload.
 */
package com.lanlario.solmelin.music.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.solmelin.libmusic.utils.MusicProvider;
import com.solmelin.libmusic.utils.NetworkUtils;
import com.solmelin.libmusic.utils.PreferenceUtils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class RemoteDataSource {

    private static final String TAG = "RemoteDataSource";
    private static final boolean DEBUG = true;
    /**
     * Tasks run in call order; a call made while one is running waits, then repeats the time check
     * itself.
     */
    private static final Executor REQUEST_EXECUTOR = Executors.newSingleThreadExecutor();//单线程，无需考虑多线程的同步操作问题
    //从服务器抓取在线音乐，网络url
    private static final String REMOTE_MATERIALS_URL = "http://s1.materials.example/Material_library/public/V1/SuperVideo/getGroupAudio";
    private static final String SUB_PATH = "/audio/getAudioNewList";
    //上次更新音乐的时间
    private static final String PREFERENCE_NAME = "last_load_online_music_time";
    private static final String PREFERENCE_KEY = "new_time";


    /*
     * 将网络音乐资源存入本地数据库
     */
    public static void initDataSource(final Context context) {
        REQUEST_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Runs before the network step, so the bundled track is present even offline or
                // when no refresh is due.
                LocalDataSource.initDataSource(context);
                boolean needLoad = PreferenceUtils.isTimeToUpdate(context, PREFERENCE_NAME, PREFERENCE_KEY);
                if (needLoad && NetworkUtils.isNetworkAvailable(context)) {
                    try {
                        String result = NetworkUtils.requestString(REMOTE_MATERIALS_URL);
                        if (result.length() != 0) {
                            parseResponse(context, result);
                            // Reached only for a non-empty body that parsed without throwing,
                            // including one skipped for its status; otherwise the old time stays
                            // and the next call retries.
                            PreferenceUtils.saveUpdateTime(context, PREFERENCE_NAME, PREFERENCE_KEY);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sent on every run, even offline or after a failure, so the list reloads at least
                // to show the bundled track.
                context.getContentResolver().notifyChange(MusicProvider.CONTENT_URI, null);
            }
        });

    }

    static void parseResponse(Context context, String json) {
        Gson gson = new Gson();

        RemoteMaterialsBean remoteMaterialBean = gson.fromJson(json, RemoteMaterialsBean.class);
        // Only status 1 or 2 is accepted; any other value returns here without opening the
        // database.
        if (remoteMaterialBean.getStatus() != 1 && remoteMaterialBean.getStatus() != 2) {
            return;
        }
        insertRemoteMaterialsIntoDatabase(context, remoteMaterialBean);
    }

    /**
     * Writes one DownloadMusic row for each conf entry whose uniqid is not yet stored, then closes
     * the database.
     */
    private static void insertRemoteMaterialsIntoDatabase(Context context, RemoteMaterialsBean musicInfo) {
        SQLiteDatabase sqLiteDatabase = new MaterialsSQLHelper(context).getWritableDatabase();
        Cursor cursor = null;
        if (sqLiteDatabase.isOpen()) {
            try {
                // Skips data entries that are null or have no conf list.
                for (RemoteMaterialsBean.DataBean dataBean : musicInfo.getData()) {
                    if (dataBean == null || dataBean.getConf() == null) {
                        continue;
                    }

                    ContentValues contentValues;
                    for (RemoteMaterialsBean.DataBean.ConfBean confBean : dataBean.getConf()) {
                        // Each conf entry has its own try, so one bad entry, such as a non-numeric
                        // time, is logged and the rest still load.
                        try {
                        cursor = sqLiteDatabase.rawQuery("SELECT unique_id FROM DownloadMusic WHERE unique_id LIKE ?",
                                new String[]{String.valueOf(confBean.getUniqid())});
                        // A row is inserted only when the lookup finds no stored unique_id for
                        // this uniqid.
                        if (cursor != null && cursor.getCount() <= 0) {
                            contentValues = new ContentValues();
                            contentValues.put("_id", confBean.getMaterial().getId());
                            String titleName = confBean.getMaterial().getName();
                            // Strips the extension: "song.mp3" gives "song"; a name with no dot,
                            // or whose only dot is at index 0, is kept whole.
                            int dotIndex = titleName.lastIndexOf(".");
                            if (dotIndex > 0)
                                titleName = titleName.substring(0, dotIndex);
                            contentValues.put("title", titleName);
                            contentValues.put("artist", confBean.getMaterial().getArtist());
                            contentValues.put("_data", confBean.getMaterial().getData_url());
                            // time is read as whole seconds and stored as milliseconds: "15"
                            // becomes 15000.
                            contentValues.put("duration", Integer.parseInt(confBean.getMaterial().getTime()) * 1000L);
                            contentValues.put("unique_id", confBean.getUniqid());
                            contentValues.put("title_key", confBean.getSort_num());
                            sqLiteDatabase.insert("DownloadMusic", null, contentValues);
                        }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        } finally {
                            // Closes each cursor before the next entry's query reuses the
                            // variable.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                if (cursor != null) {
                    try {
                        cursor.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Reached after the loop even when isOpen was false or an entry failed.
        sqLiteDatabase.close();
    }
}
