/*
 * Starts a music-list download when the last successful load is missing or at least a day old;
 * MusicLoadResponseHandler stores the result and writes the new timestamp.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.content.Context;

import com.solmelin.lib.storage.FileCache;

public final class OnlineMusicLoader {
    Context context;

    public final void refreshIfExpired(Context context) {
        this.context = context;
        String lastLoadTime = FileCache.getString(this.context, "last_load_online_music_time", "time");
        long now = System.currentTimeMillis();

        // the online list is fetched again at most once a day
        boolean expired;
        if (lastLoadTime != null) {
            // The stored value is the millisecond string written by MusicLoadResponseHandler;
            // 86400000 ms is 24 hours, so a load made 23 hours ago skips the request.
            expired = now - Long.valueOf(lastLoadTime).longValue() >= 86400000L;
        } else {
            expired = true;
        }

        if (expired) {
            MusicListRequester.create(this.context).requestMusicList(new MusicLoadResponseHandler(this));
        }

    }
}
