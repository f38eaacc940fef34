/*
 * Receives the response text of a request made through a DownloadCache, stores a non-empty
 * response under the given key, and passes the text on to the cache's listener.
 */
package com.solmelin.videoeditor.material.cache;

import android.text.TextUtils;

import com.solmelin.lib.net.RequestCallback;

final class DownloadCallback
  implements RequestCallback
{
  final DownloadCache owner;
  final int mode;
  final String key;

  DownloadCallback(DownloadCache cache, int fetchMode, String cacheKey)
  {
    this.owner = cache;
    this.mode = fetchMode;
    this.key = cacheKey;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onResponse(String json)
  {
    // A null or empty response is still passed to the listener, but nothing is written to the
    // cache.
    if (TextUtils.isEmpty(json))
    {
      if (this.owner.listener != null)
      {
        this.owner.listener.onResult(json);
      }
      return;
    }
    // Mode 0 stores the text with save and mode 1 with update; any other mode stores nothing but
    // still notifies.
    if (this.mode == 0)
      this.owner.save(this.key, json);
    else if (this.mode == 1)
      this.owner.update(this.key, json);
    if (this.owner.listener != null)
      this.owner.listener.onResult(json);
  }
}
