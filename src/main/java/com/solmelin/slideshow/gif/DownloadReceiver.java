/*
 * Broadcast receiver for download progress and completion intents. Each non-null intent is first
 * passed through a ReceiverObservable to the registered observers, such as GifViewHolder2. Then,
 * for a successful download with a url and a file directory, it records the file in the
 * Gif_ResourceInfo table: it updates the row whose title equals the file name, or inserts one.
 */
package com.solmelin.slideshow.gif;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.solmelin.libmusic.utils.FileNameUtils;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

final class DownloadReceiver extends BroadcastReceiver {
  final GiphyAdapter adapter;

  private final Observable observable = new ReceiverObservable(this);

  DownloadReceiver(GiphyAdapter adapter) {
    this.adapter = adapter;
  }

  public final void addObserver(Observer observer) {
    observable.addObserver(observer);
  }

  public final void removeObserver(Observer observer) {
    observable.deleteObserver(observer);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (intent != null) {
      // Observers are notified before the url and state checks, so they also see progress and
      // error intents, as well as intents without a url.
      observable.notifyObservers(intent);
      String url = intent.getStringExtra("url");
      if (url == null) {
        return;
      }
      boolean downloadSuccess = intent.getBooleanExtra("state", false);
      if (downloadSuccess) {
        String fileDir = intent.getStringExtra("fileDir");
        if (!TextUtils.isEmpty(fileDir)) {
          String fileName = intent.getStringExtra("fileName");
          if (TextUtils.isEmpty(fileName)) {
            // Same fallback as GifViewHolder2.update, so the stored title matches the path the
            // holder computes.
            fileName = FileNameUtils.getFileNameFromUrl(url);
          }
          File file = new File(fileDir, fileName);
          GifSQLiteDBHelper helper = GifSQLiteDBHelper.getInstance(context);
          SQLiteDatabase db = helper.getWritableDatabase();
          if (db.isOpen()) {
            Cursor cursor = db.rawQuery("SELECT * FROM Gif_ResourceInfo WHERE title = ?", new String[] {fileName});
            try {
              ContentValues contentValues = new ContentValues();
              contentValues.put("title", fileName);
              contentValues.put("_data", file.getAbsolutePath());
              // 0 marks a finished download; GifViewHolder2 sets 1 while downloading.
              contentValues.put("download_state", 0);
              // The lookup by title decides between update and insert, so a repeated completion of
              // one file updates the existing row instead of adding another.
              if (cursor != null && cursor.getCount() > 0) {
                db.update("Gif_ResourceInfo", contentValues,
                    "(title=?)",
                    new String[] {fileName});
              } else {
                db.insert("Gif_ResourceInfo", null, contentValues);
              }
            } finally {
              if (cursor != null) {
                cursor.close();
              }
            }
          }
        }
      }
    }
  }
}
