/*
 * Hands each download-progress broadcast to the music list's adapter, keyed by the row position
 * the intent carries, so that row can show how far its download has got.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 进度刷新
 */
public class DownLoadMusicProgressReceiver extends BroadcastReceiver {
    final MusicSelectView musicView;

    public DownLoadMusicProgressReceiver(MusicSelectView view) {
        //init music receiver view
        musicView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        int progress = intent.getIntExtra("music_download_progress", 0);
        Log.d("MusicSQLite", "onReceive: proress:" + progress);
        // Without a pos extra this is -1, and it is still passed on.
        int pos = intent.getIntExtra("pos", -1);
        Log.d("MusicSQLite", "onReceive: pos:" + pos);
        // Broadcasts that arrive before the view has an adapter are dropped.
        if (musicView.adapter != null) {
            musicView.adapter.setItemDownloadProgress(pos, progress);
        }
    }

}
