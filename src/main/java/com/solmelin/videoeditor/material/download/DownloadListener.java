package com.solmelin.videoeditor.material.download;

/**
 * Told how a download goes. FileDownloader reports onProgress while a file comes in and
 * onComplete once it is saved; a screen that waits for a whole theme is told onDone once the theme
 * is ready. A listener overrides the calls it needs.
 */
public abstract class DownloadListener
{
  public void onProgress(int done, int total)
  {
  }

  public void onComplete()
  {
  }

  public void onDone()
  {
  }
}
