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

  public static void download(ThemeInfo paramThemeInfo, ThemeDownloader paramThemeDownloader, Activity paramActivity, DownloadListener paramDownloadListener)
  {
    ProgressDialog localProgressDialog = new ProgressDialog(paramActivity);
    localProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
    localProgressDialog.setMessage(paramActivity.getString(R.string.theme_downloading, paramThemeInfo.title));
    localProgressDialog.setMax(100);
    localProgressDialog.setCancelable(false);
    localProgressDialog.show();
    paramThemeDownloader.downloadTheme(paramActivity, paramThemeInfo, new DownloadProgressCallback(paramActivity, localProgressDialog, paramDownloadListener));
  }
}
