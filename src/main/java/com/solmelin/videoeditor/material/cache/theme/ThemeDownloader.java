package com.solmelin.videoeditor.material.cache.theme;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.solmelin.videoeditor.material.cache.FileCache;
import com.solmelin.videoeditor.material.download.FileDownloader;
import com.solmelin.videoeditor.material.download.WorkerExecutor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.cynefen.slideshow.theme.ThemeInfo;

public final class ThemeDownloader extends FileCache
{
  public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.exampleco/";
  boolean cancelled = false;
  boolean imageDone = false;
  String themeDir;
  private String themeId;
  private List<ThemeInfo> themes = new ArrayList();
  boolean zipDone = false;

  public ThemeDownloader(Context paramContext)
  {
    super(paramContext, new File(rootDir + paramContext.getPackageName() + "/theme/"), "theme.config");
    this.themeDir = (rootDir + paramContext.getPackageName() + "/theme/");
  }

  public final String getThemeDir()
  {
    return this.themeDir;
  }

  public static void onReady()
  {
  }

  // Deletes the downloaded files of the theme whose id is themeId.
  @Override
  protected final void removeCurrentEntry()
  {
    loadThemes(null);
    int i = 0;
    while (i < this.themes.size())
    {
      if ((TextUtils.isEmpty(this.themeId)) || (!this.themeId.equals(((ThemeInfo)this.themes.get(i)).musicArtist)))
      {
        i++;
        continue;
      }
      ThemeInfo localThemeInfo = (ThemeInfo)this.themes.remove(i);
      String str1 = localThemeInfo.musicName;
      if (!TextUtils.isEmpty(str1))
      {
        String str2 = str1.substring(1 + str1.lastIndexOf("/"));
        String str3 = localThemeInfo.title;
        if ((!TextUtils.isEmpty(str2)) && (!TextUtils.isEmpty(str3)))
        {
          File localFile1 = new File(this.themeDir + str2);
          File localFile2 = new File(this.themeDir + str3);
          if (isInThemeDir(localFile1))
            deleteRecursively(localFile1);
          if (isInThemeDir(localFile2))
            deleteRecursively(localFile2);
        }
      }
      break;
    }
  }

  private boolean isInThemeDir(File paramFile)
  {
    try
    {
      String str = new File(this.themeDir).getCanonicalPath();
      return paramFile.getCanonicalPath().startsWith(str + File.separator);
    }
    catch (IOException localIOException)
    {
      return false;
    }
  }

  public final void removeTheme(String paramString)
  {
    if (!TextUtils.isEmpty(paramString))
    {
      this.themeId = paramString;
      executor.execute(new RemoveThemeTask(this));
    }
  }

  public final void downloadTheme(Context paramContext, ThemeInfo paramThemeInfo, ThemeDownloadCallback paramThemeDownloadCallback)
  {
    if (paramThemeInfo != null)
    {
      FileDownloader localFileDownloader = new FileDownloader();
      localFileDownloader.setSaveDir(rootDir + paramContext.getPackageName() + "/theme/");
      WorkerExecutor.getInstance().execute(new ThemeFetchTask(this, paramThemeInfo, localFileDownloader, paramThemeDownloadCallback, paramContext));
    }
  }

  public final void loadThemesAsync(ThemeListCallback paramThemeListCallback)
  {
    WorkerExecutor.getInstance().execute(new LoadThemesTask(this, paramThemeListCallback));
  }

  public final void loadThemes(ThemeListCallback paramThemeListCallback)
  {
    this.themes.clear();
    for (ThemeInfo localThemeInfo : ThemeManager.getInstance().getThemes())
    {
      if (isDownloaded(localThemeInfo))
        this.themes.add(localThemeInfo);
    }
    if (paramThemeListCallback != null)
      paramThemeListCallback.onThemesLoaded(this.themes);
  }

  public final boolean isDownloaded(ThemeInfo paramThemeInfo)
  {
    boolean bool = false;
    if (paramThemeInfo != null)
    {
      String str1 = paramThemeInfo.musicName;
      if (!TextUtils.isEmpty(str1))
      {
        String str2 = str1.substring(1 + str1.lastIndexOf("/"));
        String str3 = paramThemeInfo.title;
        if ((!TextUtils.isEmpty(str2)) && (!TextUtils.isEmpty(str3)))
        {
          File localFile1 = new File(this.themeDir + str2);
          File localFile2 = new File(this.themeDir + str3);
          if ((localFile1.exists()) && (localFile2.exists()))
            bool = true;
        }
      }
    }
    return bool;
  }
}
