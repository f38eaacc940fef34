package com.solmelin.videoeditor.material.cache.theme;

public abstract interface ThemeDownloadCallback
{
  public abstract void onComplete();

  public abstract void onProgress(int paramInt1, int paramInt2);

  public abstract void onError();
}
