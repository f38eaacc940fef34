/*
 * Runs music downloads as a started service that clients reach only through startService intents
 * with "url", "file_path", "pos" and "music_id" extras. Each valid request starts its own
 * DownloadTask, and a DownloadTaskCallback gets this service, a shared one-element flag array, the
 * row position, the target path and the music id. A request with pos -1 resets the counter and
 * stops the service. The static helpers take the service as an argument: one deletes a file at a
 * path, the other writes a download state to a MusicDatabase. That database is opened on first
 * write and closed in onDestroy.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import com.solmelin.lib.onlinestore.download.DownloadTask;
import org.zenritec.onlinemusiclibrary.R;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase;

public class DownloadMusicService extends Service {

    MusicDatabase musicDatabase;
    int activeDownloads = 0;
    private int nullIntentCount = 0;

    // Removes a partially downloaded music file
    static void deleteUnfinishedFile(final String filePath) {
        // Null or empty paths are skipped, and a failed delete is only logged, never thrown.
        if (filePath != null && !TextUtils.isEmpty(filePath)) {
            try {
                if (new File(filePath).delete()) {
                    Log.d("MusicSQLite", "deleteUnfinishedDownFile: success");
                } else {
                    Log.d("MusicSQLite", "deleteUnfinishedDownFile: fail");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public IBinder onBind(final Intent intent) {
        // Returning null means clients cannot bind, so every request comes in through
        // onStartCommand.
        return null;
    }

    @Override
    public void onCreate() {

        super.onCreate();

    }

    @Override
    public int onStartCommand(final Intent intent, final int flags, final int startId) {

        // The system passes a null intent when it restarts a sticky service with no pending start.
        // The count lasts for the service's lifetime: on the first three null intents the default
        // sticky result is returned, and from the fourth on START_NOT_STICKY stops further
        // restarts.
        if(intent==null) {
            nullIntentCount++;
            Log.e("Service", "onStartCommand intent is null !!!!!!!!!!!!!!");
            int restartFlag = Service.START_STICKY;
            if (nullIntentCount < 4) {
                return super.onStartCommand(intent, restartFlag, startId);
            }
            return Service.START_NOT_STICKY;
        } else {
            String url = intent.getStringExtra("url");
            String filePath = intent.getStringExtra("file_path");
            int pos = intent.getIntExtra("pos",-1);
            int musicId = intent.getIntExtra("music_id",-1);
            // A request without a file path starts nothing and falls through to the default
            // result.
            if (filePath != null && !TextUtils.isEmpty(filePath)) {
                if(pos!=-1) {

                    // Counts each started download. Nothing shown here decrements it, and only the
                    // pos -1 request resets it.
                    activeDownloads++;

                    // An array lets the callback and this scope share one mutable int.
                    final int[] flag = {0};
                    DownloadTask downloadTask = new DownloadTask();
                    downloadTask.setDownloadListener(new DownloadTaskCallback(this, flag,pos,filePath,musicId));
                    downloadTask.start(url, filePath);
                }else{
                    // A missing "pos" extra (default -1) acts as the stop request: the counter is
                    // cleared and the service stops itself.
                    activeDownloads =0;
                    stopSelf();
                    Log.d("MusicSQLite", "pos =-1 stop service is called ");
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {

        // Closes the database that updateMusicState may have opened, and drops it so no closed
        // instance stays referenced.
        if (musicDatabase != null) {
            musicDatabase.closeDatabase();
            musicDatabase = null;
        }
        super.onDestroy();
    }

    // Stores the download state of a music entry in the database
    static void updateMusicState(DownloadMusicService service, int musicId, int state, String filePath) {
        try {
            // Nothing is written for a null or empty path. The database is created and opened
            // lazily under the fixed name MusicInfo.sq3.
            if (filePath != null && !TextUtils.isEmpty(filePath)) {
                if (service.musicDatabase == null) {
                    service.musicDatabase = new MusicDatabase();
                }
                if (!service.musicDatabase.isOpen()) {
                    service.getString(R.string.app_name);
                    service.musicDatabase.openDatabase(service, "MusicInfo.sq3");
                }
                service.musicDatabase.updateOnlineMusic(musicId, state, filePath);
            }
        } catch (Exception e) {
            // Database errors are printed and swallowed, so callers never see a failed update.
            e.printStackTrace();
        }
    }

}
