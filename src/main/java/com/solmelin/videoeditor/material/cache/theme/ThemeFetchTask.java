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

  ThemeFetchTask(ThemeDownloader paramThemeDownloader, ThemeInfo paramThemeInfo, FileDownloader paramFileDownloader, ThemeDownloadCallback paramThemeDownloadCallback, Context paramContext)
  {
    this.downloader = paramThemeDownloader;
    this.theme = paramThemeInfo;
    this.fileDownloader = paramFileDownloader;
    this.callback = paramThemeDownloadCallback;
    this.context = paramContext;
  }

  private boolean isInThemeDir(String paramString)
  {
    try
    {
      String str = new File(this.downloader.themeDir).getCanonicalPath();
      String path = new File(paramString).getCanonicalPath();
      return (path.equals(str)) || (path.startsWith(str + File.separator));
    }
    catch (IOException localIOException)
    {
      return false;
    }
  }

  public final void run()
  {
    String str = this.theme.musicName;
    if ((!TextUtils.isEmpty(str)) && (!TextUtils.isEmpty(this.theme.iconPath)))
    {
      try
      {
        String str2 = str.substring(1 + str.lastIndexOf("/"));
        String str3 = this.downloader.themeDir + str2;
        String str4 = this.downloader.themeDir + this.theme.title;
        if ((!isInThemeDir(str3)) || (!isInThemeDir(str4)))
          throw new IllegalArgumentException(str4);
        this.fileDownloader.download(this.theme.musicName, str3, new ZipDownloadListener(this, str3, str4));
      }
      catch (Exception localException1)
      {
        MainExecutor.getInstance().execute(new NotifyFailedTask(this));
      }
      try
      {
        String str5 = this.downloader.themeDir + FileCache.md5(this.theme.iconPath);
        this.fileDownloader.download(this.theme.iconPath, str5, new ImageDownloadListener(this));
      }
      catch (Exception localException2)
      {
        localException2.printStackTrace();
      }
    }
  }
}
