package com.solmelin.libmusic.resource;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.solmelin.libmusic.utils.FileNameUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handles "picsjoin.intent.action.DOWNLOAD" (extras url, fileDir, fileName: by default the URL's
 * last segment, offset: the bytes already stored, which the download resumes after). Downloads run
 * one at a time; each reports "picsjoin.intent.action.UPDATE_PROGRESS" as a local broadcast with its
 * url, fileDir, fileName, progress (percent, -1 when it failed) and state (true once complete).
 */
public class DownloadService extends Service {

    public static final String ACTION_DOWNLOAD = "picsjoin.intent.action.DOWNLOAD";
    public static final String ACTION_UPDATE_PROGRESS = "picsjoin.intent.action.UPDATE_PROGRESS";

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String url = intent == null ? null : intent.getStringExtra("url");
        String fileDir = intent == null ? null : intent.getStringExtra("fileDir");
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(fileDir)) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        String fileName = intent.getStringExtra("fileName");
        if (TextUtils.isEmpty(fileName)) {
            fileName = FileNameUtils.getFileNameFromUrl(url);
        }
        executor.execute(new FileDownloadTask(this, url, fileDir, fileName, intent.getLongExtra("offset", 0L), startId));
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        executor.shutdown();
        super.onDestroy();
    }

    final void sendProgress(String url, String fileDir, String fileName, int progress, boolean complete) {
        Intent intent = new Intent(ACTION_UPDATE_PROGRESS);
        intent.putExtra("url", url);
        intent.putExtra("fileDir", fileDir);
        intent.putExtra("fileName", fileName);
        intent.putExtra("progress", progress);
        intent.putExtra("state", complete);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }
}
