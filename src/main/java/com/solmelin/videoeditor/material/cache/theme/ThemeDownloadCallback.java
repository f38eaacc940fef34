/*
 * Progress, completion and failure callbacks for one theme download passed to
 * ThemeDownloader.downloadTheme.
 */
package com.solmelin.videoeditor.material.cache.theme;

public abstract interface ThemeDownloadCallback
{
  public abstract void onComplete();

  public abstract void onProgress(int done, int total);

  public abstract void onError();
}
