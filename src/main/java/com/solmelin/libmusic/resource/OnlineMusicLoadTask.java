/*
 * The background job that MusicLibraryLoader queues. When the stored update interval has passed
 * and a network is available, it fetches the online music list JSON and saves it. The update time
 * is stored only after a non-empty response has been saved, so a failed attempt is retried on the
 * next run.
 */
package com.solmelin.libmusic.resource;

import android.content.Context;

import com.solmelin.libmusic.utils.NetworkUtils;
import com.solmelin.libmusic.utils.PreferenceUtils;

import java.util.Random;

final class OnlineMusicLoadTask implements Runnable {
    final Context context;

    OnlineMusicLoadTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (PreferenceUtils.isTimeToUpdate(context, "last_load_online_music_time", "new_time")
                && NetworkUtils.isNetworkAvailable(context)) {
            try {
                // nextInt(5)+1 yields 1 to 5 and picks one of the hosts s1 to s5 at random.
                String server = String.valueOf(new Random().nextInt(5) + 1);
                String url = "http://s" + server + ".music-library.example/app/public/material/audio/getAudioNewList";
                String json = NetworkUtils.requestString(url);
                // An empty response saves nothing and leaves the stored update time unchanged.
                if (json.length() != 0) {
                    MusicLibraryLoader.saveOnlineMusicList(context, json);
                    PreferenceUtils.saveUpdateTime(context, "last_load_online_music_time", "new_time");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
