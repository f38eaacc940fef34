/*
 * Handles download-result broadcasts for one MusicSelectView by updating the list row found by the
 * "pos" extra. On result 1 it sets row progress 0 and stores the downloaded file path on that
 * entry; any other result sets row progress 1.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;

public class DownLoadMusicResultReceiver extends BroadcastReceiver {
    final MusicSelectView musicView;

    public DownLoadMusicResultReceiver(MusicSelectView view) {
        //init music receiver view
        musicView = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {


        // A missing result extra reads as 0, which takes the failure branch.
        int downResult = intent.getIntExtra("music_download_result", 0);
        int pos = intent.getIntExtra("pos", -1);
        String filePath = intent.getStringExtra("file_path");
        MusicInfo musicInfo = null;
        // Before any list is loaded musicList is null, and then the broadcast changes nothing.
        if (musicView.musicList != null) {
            musicInfo = musicView.musicList.getMusicAt(pos);
        }


        if (musicInfo != null) {
            if (downResult == 1) {
                Log.d("MusicSQLite", "receive onPostExecute: ");
                musicView.adapter.setItemProgress(pos, 0);
                musicInfo.setPath(filePath); // initialize on real data path



            } else {

                Log.d("MusicSQLite", "receive onImageDownLoadFaile: ");
                musicView.adapter.setItemProgress(pos, 1);
            }
        }
    }

}
