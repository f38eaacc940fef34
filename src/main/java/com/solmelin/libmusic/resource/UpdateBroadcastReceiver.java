/*
 * Reacts to download progress intents that carry a url. When state is true, it updates the
 * DownloadMusic rows whose _data still holds that url and whose download_state is not 0. Their
 * download_state becomes 0 and their _data becomes the path of the url's file name under the app's
 * external files folder. If any row changed, a change on MusicProvider.CONTENT_URI is announced.
 * Every such intent, finished or not, is then handed to a NotifyObserversTask on the main thread
 * one second later.
 */
package com.solmelin.libmusic.resource;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;

import com.solmelin.libmusic.utils.FileNameUtils;
import com.solmelin.libmusic.utils.MusicProvider;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

public class UpdateBroadcastReceiver extends BroadcastReceiver {
    final MusicListAdapter owner;
    final Observable notifier;

    public UpdateBroadcastReceiver(MusicListAdapter owner) {
        // notifier is a ChangeNotifyingObservable built over this receiver; addObserver and
        // removeObserver only pass through to it.
        this.notifier = new ChangeNotifyingObservable(this, (byte) 0);
        this.owner = owner;
    }

    public final void addObserver(Observer observer) {
        this.notifier.addObserver(observer);
    }

    public final void removeObserver(Observer observer) {
        this.notifier.deleteObserver(observer);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == intent) {
            return;
        }

        final String url = intent.getStringExtra("url");
        if (null == url) {
            return;
        }

        final boolean state = intent.getBooleanExtra("state", false);
        synchronized (this) {
            if (state) {
                // 下载完成
                SQLiteDatabase db = owner.database.getWritableDatabase();
                if (db.isOpen()) {
                    ContentValues values = new ContentValues(2);
                    values.put("download_state", Integer.valueOf(0));
                    File file = new File(owner.getContext().getExternalFilesDir(null), FileNameUtils.getFileNameFromUrl(url));
                    values.put("_data", file.getAbsolutePath());
                    // The url is matched against _data, which then holds a file path, so a row is
                    // updated at most once.
                    int result = db.update("DownloadMusic",
                            values,
                            "((download_state!=?) AND (_data=?))",
                            new String[]{"0", url});
                    if (result > 0) {
                        owner.getContext().getContentResolver().notifyChange(MusicProvider.CONTENT_URI, null);
                    }
                    db.close();
                }
            }
            Handler handler = new Handler(Looper.getMainLooper());
            final Intent finalIntent = intent;
            handler.postDelayed(new NotifyObserversTask(this, finalIntent), 1000L);
        }
    }

}
