/*
 * Worker-pool job that starts the two downloads for one theme. The zip is saved in themeDir under
 * the last segment of its URL and then unpacked into a folder named by the title; the icon is
 * saved under the MD5 of its URL. Each download has its own listener, and both report back through
 * flags on the shared ThemeDownloader. Nothing starts unless the theme has both a zip URL and an
 * icon path.
 */
package com.solmelin.videoeditor.material.cache.theme;

import android.content.Context;
import android.text.TextUtils;

import com.solmelin.videoeditor.material.cache.FileCache;
import com.solmelin.videoeditor.material.download.FileDownloader;
import com.solmelin.videoeditor.material.download.MainExecutor;

import java.io.File;
import java.io.IOException;

import org.cynefen.slideshow.theme.ThemeInfo;

final class ThemeFetchTask
  implements Runnable
{
  final ThemeDownloadCallback callback;
  final Context context;
  final FileDownloader fileDownloader;
  final ThemeDownloader downloader;
  final ThemeInfo theme;

  ThemeFetchTask(ThemeDownloader themeDownloader, ThemeInfo themeInfo, FileDownloader httpDownloader, ThemeDownloadCallback downloadCallback, Context ctx)
  {
    this.downloader = themeDownloader;
    this.theme = themeInfo;
    this.fileDownloader = httpDownloader;
    this.callback = downloadCallback;
    this.context = ctx;
  }

  private boolean isInThemeDir(String candidate)
  {
    try
    {
      String themeDirPath = new File(this.downloader.themeDir).getCanonicalPath();
      String path = new File(candidate).getCanonicalPath();
      // Accepts themeDir itself or anything beneath it; the separator stops a sibling folder with
      // a longer name from matching.
      return (path.equals(themeDirPath)) || (path.startsWith(themeDirPath + File.separator));
    }
    catch (IOException e)
    {
      return false;
    }
  }

  public final void run()
  {
    String zipUrl = this.theme.zipUrl;
    if ((!TextUtils.isEmpty(zipUrl)) && (!TextUtils.isEmpty(this.theme.iconPath)))
    {
      try
      {
        String zipName = zipUrl.substring(1 + zipUrl.lastIndexOf("/"));
        String zipPath = this.downloader.themeDir + zipName;
        String themeFolder = this.downloader.themeDir + this.theme.title;
        // A zip name or title that resolves outside themeDir throws into the catch below, which
        // reports onError on the main executor.
        if ((!isInThemeDir(zipPath)) || (!isInThemeDir(themeFolder)))
          throw new IllegalArgumentException(themeFolder);
        this.fileDownloader.download(this.theme.zipUrl, zipPath, new ZipDownloadListener(this, zipPath, themeFolder));
      }
      catch (Exception e)
      {
        // A zip failure does not stop the icon download that follows.
        MainExecutor.getInstance().execute(new NotifyFailedTask(this));
      }
      try
      {
        // The icon file name is the MD5 hex of its URL, normally 32 characters, which gives any
        // URL a flat file name inside themeDir.
        String iconFile = this.downloader.themeDir + FileCache.md5(this.theme.iconPath);
        this.fileDownloader.download(this.theme.iconPath, iconFile, new ImageDownloadListener(this));
      }
      catch (Exception e)
      {
        // Icon download failures are only logged and do not call onError.
        e.printStackTrace();
      }
    }
  }
}
