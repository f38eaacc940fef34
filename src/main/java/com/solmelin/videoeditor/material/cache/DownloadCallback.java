package com.solmelin.videoeditor.material.cache;

import android.text.TextUtils;

import com.solmelin.lib.net.RequestCallback;

final class DownloadCallback
  implements RequestCallback
{
  final DownloadCache owner;
  final int mode;
  final String key;

  DownloadCallback(DownloadCache paramDownloadCache, int paramInt, String paramString)
  {
    this.owner = paramDownloadCache;
    this.mode = paramInt;
    this.key = paramString;
  }

  @Override
  public final void onStart()
  {
  }

  @Override
  public final void onResponse(String paramString)
  {
    if (TextUtils.isEmpty(paramString))
    {
      if (this.owner.listener != null)
      {
        StringListener localStringListener = this.owner.listener;
        localStringListener.onResult(paramString);
      }
      return;
    }
    if (this.mode == 0)
      this.owner.save(this.key, paramString);
    else if (this.mode == 1)
      this.owner.update(this.key, paramString);
    if (this.owner.listener != null)
      this.owner.listener.onResult(paramString);
  }
}
