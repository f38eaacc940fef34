package com.solmelin.videoeditor.material.download;

import android.app.Activity;
import android.app.ProgressDialog;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.theme.ThemeInfo;

/**
 * Downloads a theme for a screen: a progress dialog shows while the theme's zip and icon come in;
 * when the theme is ready `done` is told onDone, on the main thread.
 */
public final class ThemeDownloadHelper
{
  private ThemeDownloadHelper()
  {
  }

  public static void download(ThemeInfo theme, ThemeDownloader downloader, Activity activity, DownloadListener done)
  {
    ProgressDialog dialog = new ProgressDialog(activity);
    dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    dialog.setMessage(activity.getString(R.string.theme_downloading, theme.title));
    dialog.setMax(100);
    dialog.setCancelable(false);
    dialog.show();
    downloader.downloadTheme(activity, theme, new DownloadProgressCallback(activity, dialog, done));
  }
}
