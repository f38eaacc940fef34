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

  public DownloadCache(Context paramContext)
  {
    this.context = paramContext.getApplicationContext();
  }

  public final void setListener(StringListener paramStringListener)
  {
    this.listener = paramStringListener;
  }

  // Requests url on a worker thread; the answer goes to DownloadCallback there.
  public final void fetch(String paramString1, int paramInt, String paramString2)
  {
    WorkerExecutor.getInstance().execute(new FetchTask(paramString1, new DownloadCallback(this, paramInt, paramString2)));
  }

  public final String load(String paramString)
  {
    return com.solmelin.lib.storage.FileCache.getString(this.context, STORE, paramString);
  }

  public final void save(String paramString1, String paramString2)
  {
    com.solmelin.lib.storage.FileCache.putString(this.context, STORE, paramString1, paramString2);
  }

  public final void update(String paramString1, String paramString2)
  {
    com.solmelin.lib.storage.FileCache.putString(this.context, STORE, paramString1, paramString2);
  }

  // True once the time set under key has passed, and when no time was ever set.
  public static boolean isExpired(Context paramContext, String paramString)
  {
    return System.currentTimeMillis() >= prefs(paramContext).getLong(paramString, 0L);
  }

  // True when a time was set under key, that is when the answer was fetched before.
  public static boolean isConnected(Context paramContext, String paramString)
  {
    return prefs(paramContext).contains(paramString);
  }

  // The copy under key expires paramLong ms from now; 0 makes it expire at once.
  public static void setExpiry(Context paramContext, String paramString, long paramLong)
  {
    prefs(paramContext).edit().putLong(paramString, System.currentTimeMillis() + paramLong).apply();
  }

  private static SharedPreferences prefs(Context paramContext)
  {
    return paramContext.getSharedPreferences(STORE, Context.MODE_PRIVATE);
  }
}
