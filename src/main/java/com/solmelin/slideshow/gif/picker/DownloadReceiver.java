/*
 * Receives local download-progress broadcasts, records each finished download in the
 * Gif_ResourceInfo table, and relays every broadcast to the grid's view holders. A successful
 * broadcast that carries a file directory upserts a row with the file name as title, the local
 * path and download_state 0. After that step, or straight away for progress and failure
 * broadcasts, it posts a NotifyObserversTask on the main looper one second later. The observers
 * are the attached GifGridViewHolders, which the adapter adds and removes through addObserver and
 * removeObserver.
 */
package com.solmelin.slideshow.gif.picker;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.solmelin.libmusic.utils.FileNameUtils;
import com.solmelin.slideshow.database.GifSQLiteDBHelper;

import java.io.File;
import java.util.Observable;
import java.util.Observer;

final class DownloadReceiver extends BroadcastReceiver {

	/**
	 * A ReceiverObservable, which sets its changed flag on every notify so each relayed broadcast
	 * reaches all current observers.
	 */
	final Observable observable;
	final GifGridAdapter adapter;

	DownloadReceiver(GifGridAdapter adapter) {
		super();
		this.observable = new ReceiverObservable(this);
		this.adapter = adapter;
	}

	public final void addObserver(Observer o) {
		observable.addObserver(o);
	}

	public final void removeObserver(Observer o) {
		observable.deleteObserver(o);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (intent == null) return;
		final String url = intent.getStringExtra("url");
		if(url == null) return;
		final boolean success = intent.getBooleanExtra("state", false);
		final String raw = url;
		if(success) {
			final String fileDir = intent.getStringExtra("fileDir");
			// A success broadcast without a directory is dropped completely, including the
			// observer notification at the end.
			if(TextUtils.isEmpty(fileDir))
				return;
			String fn = intent.getStringExtra("fileName");
			// An explicit fileName extra wins, otherwise the name comes from the URL.
			// GifGridViewHolder.update uses the same rule, so the row title matches the file the
			// holder points at.
			final String fileName = TextUtils.isEmpty(fn)?FileNameUtils.getFileNameFromUrl(raw) : fn;
			File localFile = new File(fileDir, fileName);
			SQLiteDatabase db = GifSQLiteDBHelper.getInstance(context).getWritableDatabase();
			if (db.isOpen()) {
				Cursor cursor = db.rawQuery("SELECT * FROM Gif_ResourceInfo WHERE title = ?", new String[] { fileName});
				try {
					ContentValues values = new ContentValues();
					values.put("title", fileName);
					values.put("_data", localFile.getAbsolutePath());
					values.put("download_state", Integer.valueOf(0));
					// Title works as the row key: an existing row with this title is updated in
					// place, otherwise a new one is inserted.
					if (cursor != null && cursor.getCount() > 0) {
						db.update("Gif_ResourceInfo", values, "(title=?)", new String[] { fileName });
					} else {
						db.insert("Gif_ResourceInfo", null, values);
					}
				} catch (Exception e) {
				} catch (Throwable t) {
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
		}
		Handler handler = new Handler(Looper.getMainLooper());
		// Observers run on the UI thread and may touch views. Progress and failure broadcasts
		// reach them too, not only successes.
		handler.postDelayed(new NotifyObserversTask(this, intent), 1000);
	}
}
