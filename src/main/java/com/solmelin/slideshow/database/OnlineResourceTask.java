/*
 * Runs on GifLibrary's single background thread. It fetches the store's JSON list, walks each
 * group's GIFs and inserts a Gif_ResourceInfo row for every url not yet stored. No network, a
 * status other than 1, or an IO or JSON error ends the run quietly. Rows inserted before a JSON
 * error stay in the table.
 */
package com.solmelin.slideshow.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solmelin.libmusic.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * Reads the online store's list: {"status": 1, "data": [{"group", "sort_num", "list": [{"name",
 * "url", "icon_url", "image_url"}]}]}. A GIF is keyed by its url, so one already listed (and
 * perhaps downloaded) keeps its row; the loaders are told only when a GIF was added.
 */
final class OnlineResourceTask implements Runnable {
    final Context context;

    OnlineResourceTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            return;
        }
        try {
            JSONObject reply = new JSONObject(NetworkUtils.requestString(GifLibrary.ONLINE_GIF_URL));
            // optInt gives 0 when status is missing, so such replies are ignored too.
            if (reply.optInt("status") != 1) {
                return;
            }
            SQLiteDatabase db = GifSQLiteDBHelper.getInstance(context).getWritableDatabase();
            int added = 0;
            // A missing data or list array throws JSONException and ends the run, keeping what was
            // inserted so far.
            JSONArray groups = reply.getJSONArray("data");
            for (int i = 0; i < groups.length(); i++) {
                JSONObject group = groups.getJSONObject(i);
                JSONArray list = group.getJSONArray("list");
                for (int j = 0; j < list.length(); j++) {
                    JSONObject gif = list.getJSONObject(j);
                    String url = gif.getString("url");
                    if (GifLibrary.hasRow(db, "(url=?)", url)) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put("title", gif.getString("name"));
                    values.put("url", url);
                    // A GIF without icon_url or image_url uses its own url for the preview.
                    values.put("icon_url", gif.optString("icon_url", url));
                    values.put("image_url", gif.optString("image_url", url));
                    values.put("download_state", 2);
                    values.put("file_type", 1);
                    values.put("_group", group.getString("group"));
                    // A missing sort_num gives 0.
                    values.put("group_sort", group.optInt("sort_num"));
                    values.put("valid", 1);
                    // Subtracting the index keeps list order under add_time DESC: with clock t,
                    // items 0, 1 and 2 get t, t-1 and t-2.
                    values.put("add_time", System.currentTimeMillis() - j);
                    // insert returns -1 on failure, so only rows actually written count toward the
                    // change notice.
                    if (db.insert("Gif_ResourceInfo", null, values) != -1) {
                        added++;
                    }
                }
            }
            if (added > 0) {
                context.getContentResolver().notifyChange(GifSQLiteDBHelper.SYNC_ONLINE_GIF_SIGNAL_URI, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
