/*
 * Runs on DownloadedGifFragment's single-thread executor to remove one downloaded GIF. It deletes
 * the file, then either clears the path in its Gif_ResourceInfo row or deletes the row, and
 * finally removes the path from history. Rows are matched by a _data column equal to the file
 * path.
 */
package com.solmelin.slideshow.gif;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solmelin.slideshow.database.GifSQLiteDBHelper;
import com.solmelin.slideshow.database.HistoryCursorLoader;

import java.io.File;

final class DeleteGifTask implements Runnable {
    final DownloadedGifFragment token;
    final String path;

    DeleteGifTask(DownloadedGifFragment fragment, String path) {
        token = fragment;
        this.path = path;
    }

    @Override
    public final void run() {
        File gifFile = new File(path);
        if (gifFile.exists()) {
            gifFile.delete();
        }

        GifSQLiteDBHelper helper = GifSQLiteDBHelper.getInstance(token.getContext());
        SQLiteDatabase db = helper.getWritableDatabase();

        if (db.isOpen()) {
            // The query only chooses the branch. The update and delete below match on _data alone,
            // so they affect every row with this path.
            Cursor c = db.rawQuery("SELECT * FROM Gif_ResourceInfo WHERE (url IS NOT NULL AND _data=?)", new String[]{path});
            try {
                // Online items are kept but marked as no longer downloaded; local-only items are removed
                if (c != null && c.getCount() > 0 && c.moveToFirst()) {
                    ContentValues values = new ContentValues();
                    values.putNull("_data");
                    // State 2 is the state in which GiphyAdapter shows an item's download view.
                    values.put("download_state", Integer.valueOf(2));

                    db.update("Gif_ResourceInfo", values, "(_data=?)", new String[]{path});
                } else {
                    db.delete("Gif_ResourceInfo", "(_data=?)", new String[]{path});
                }
            } finally {
                if (c != null) {
                    c.close();
                }
                // The database and the helper are closed once the query has run, whichever branch
                // was taken.
                db.close();
                helper.close();
            }
        }

        // History is cleared even when the database was not open.
        HistoryCursorLoader.deleteHistory(token.getContext(), path);
    }
}
