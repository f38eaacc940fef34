package com.solmelin.videoeditor.material.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.solmelin.videoeditor.material.download.WorkerExecutor;

/**
 * Keeps the JSON a server sent under a key, with a time after which it is fetched again.
 * fetch(url, 0, key) saves the answer as a first copy, fetch(url, 1, key) updates the copy there
 * is; either way the listener is told the answer. Answers and times live in the store
 * "sp_download_cache".
 */
public final class DownloadCache
{
  private static final String STORE = "sp_download_cache";
  private final Context context;
  StringListener listener;

  public DownloadCache(Context ctx)
  {
    this.context = ctx.getApplicationContext();
  }

  public final void setListener(StringListener stringListener)
  {
    this.listener = stringListener;
  }

  // Requests url on a worker thread; the answer goes to DownloadCallback there.
  public final void fetch(String url, int mode, String key)
  {
    WorkerExecutor.getInstance().execute(new FetchTask(url, new DownloadCallback(this, mode, key)));
  }

  public final String load(String key)
  {
    return com.solmelin.lib.storage.FileCache.getString(this.context, STORE, key);
  }

  public final void save(String key, String json)
  {
    com.solmelin.lib.storage.FileCache.putString(this.context, STORE, key, json);
  }

  public final void update(String key, String json)
  {
    com.solmelin.lib.storage.FileCache.putString(this.context, STORE, key, json);
  }

  // True once the time set under key has passed, and when no time was ever set.
  public static boolean isExpired(Context context, String key)
  {
    return System.currentTimeMillis() >= prefs(context).getLong(key, 0L);
  }

  // True when a time was set under key, that is when the answer was fetched before.
  public static boolean wasFetched(Context context, String key)
  {
    return prefs(context).contains(key);
  }

  // The copy under key expires delayMs from now; 0 makes it expire at once.
  public static void setExpiry(Context context, String key, long delayMs)
  {
    prefs(context).edit().putLong(key, System.currentTimeMillis() + delayMs).apply();
  }

  private static SharedPreferences prefs(Context context)
  {
    return context.getSharedPreferences(STORE, Context.MODE_PRIVATE);
  }
}
