/*
 * Listener for the online music list that parses the JSON response. When the status is 1, it
 * copies each track into the local MusicInfo.sq3 database and stamps the load time.
 * OnlineMusicLoader reads that stamp to decide whether a day has passed. The stamp is written only
 * after the inserts run on an opened database.
 */
package org.zenritec.onlinemusiclibrary.music;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.solmelin.lib.storage.FileCache;

import java.util.Iterator;

import org.zenritec.onlinemusiclibrary.R;
import org.zenritec.onlinemusiclibrary.music.entity.MusicEntity;
import org.zenritec.onlinemusiclibrary.music.entity.MusicEntityList;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase;

final class MusicLoadResponseHandler implements MusicListListener {
    final OnlineMusicLoader owner;

    MusicLoadResponseHandler(OnlineMusicLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(String response) {
        try {
            MusicEntityList list = JSON.parseObject(response, MusicEntityList.class);
            // Any other status leaves both the database and the timestamp untouched, so the next
            // refreshIfExpired call requests the list again.
            if (list.getStatus() == 1) {
                MusicDatabase database = new MusicDatabase();
                boolean opened = true;
                if (!database.isOpen()) {
                    this.owner.context.getString(R.string.app_name);
                    opened = database.openDatabase(this.owner.context, "MusicInfo.sq3");
                }

                if (opened) {
                    Iterator iterator = list.getAudio_mp3().iterator();

                    while (iterator.hasNext()) {
                        MusicEntity entity = (MusicEntity) iterator.next();
                        // The entity's time is multiplied by 1000 before it is stored, e.g. 30
                        // becomes 30000.
                        database.insertOnlineMusic(entity.getId(), entity.getName(), entity.getTime() * 1000, entity.getUrl());
                    }

                    FileCache.putString(this.owner.context, "last_load_online_music_time", "time", String.valueOf(System.currentTimeMillis()));
                }

                database.closeDatabase();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure() {
        Log.d("MusicSQLite", "onRequestDidFailedStatus: ");
    }
}
