/*
 * Manages themes stored under a per-package theme folder on external storage. It starts downloads
 * of a theme's zip and icon, checks whether a theme is present, lists present themes, and deletes
 * a theme's zip and unpacked folder. A theme counts as present only when both the zip, named by
 * the last segment of its URL, and a folder named by its title exist in themeDir. Downloads run as
 * ThemeFetchTask on the worker pool, and removal goes through the shared serial executor. The
 * fetch listeners read and write the flags zipDone, imageDone and cancelled to combine the two
 * downloads into one completion.
 */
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
  /**
   * The package name and "/theme/" are appended to this root for each app.
   */
  public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.exampleco/";
  boolean cancelled = false;
  boolean imageDone = false;
  /**
   * Ends with "/", which is why the file paths below are built by plain string concatenation.
   */
  String themeDir;
  /**
   * Set by removeTheme and read later by removeCurrentEntry, when the queued task runs rather than
   * when it is queued.
   */
  private String themeId;
  /**
   * Holds only the themes found on disk by the last loadThemes call; that call clears and refills
   * this list, so callbacks receive this same object.
   */
  private List<ThemeInfo> themes = new ArrayList();
  boolean zipDone = false;

  public ThemeDownloader(Context context)
  {
    // The base directory given to FileCache is the theme folder itself, so the first-run wipe in
    // FileCache clears any previously downloaded themes.
    super(context, new File(rootDir + context.getPackageName() + "/theme/"), "theme.config");
    this.themeDir = (rootDir + context.getPackageName() + "/theme/");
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
    // Rebuilds the list of downloaded themes first, so only a theme present on disk can match; the
    // loop stops after the first match.
    loadThemes(null);
    int i = 0;
    while (i < this.themes.size())
    {
      if ((TextUtils.isEmpty(this.themeId)) || (!this.themeId.equals(this.themes.get(i).themeId)))
      {
        i++;
        continue;
      }
      ThemeInfo theme = this.themes.remove(i);
      String zipUrl = theme.zipUrl;
      if (!TextUtils.isEmpty(zipUrl))
      {
        // A zipUrl ending in "/a/b.zip" gives "b.zip"; a URL ending in "/" gives an empty name,
        // and nothing is deleted.
        String zipName = zipUrl.substring(1 + zipUrl.lastIndexOf("/"));
        String title = theme.title;
        if ((!TextUtils.isEmpty(zipName)) && (!TextUtils.isEmpty(title)))
        {
          File zipFile = new File(this.themeDir + zipName);
          File themeFolder = new File(this.themeDir + title);
          // The canonical-path checks keep deletion inside themeDir even if a title or zip name
          // contains ".." or separators.
          if (isInThemeDir(zipFile))
            deleteRecursively(zipFile);
          if (isInThemeDir(themeFolder))
            deleteRecursively(themeFolder);
        }
      }
      break;
    }
  }

  private boolean isInThemeDir(File file)
  {
    try
    {
      String themeDirPath = new File(this.themeDir).getCanonicalPath();
      // The trailing separator stops a sibling such as "theme2" from matching "theme" and also
      // rejects themeDir itself; an IOException counts as outside.
      return file.getCanonicalPath().startsWith(themeDirPath + File.separator);
    }
    catch (IOException e)
    {
      return false;
    }
  }

  public final void removeTheme(String id)
  {
    // A null or empty id is ignored.
    if (!TextUtils.isEmpty(id))
    {
      this.themeId = id;
      executor.execute(new RemoveThemeTask(this));
    }
  }

  public final void downloadTheme(Context context, ThemeInfo theme, ThemeDownloadCallback callback)
  {
    // A null theme is ignored and no callback is made.
    if (theme != null)
    {
      // Each call creates its own FileDownloader, which saves into the same folder that
      // isDownloaded checks.
      FileDownloader downloader = new FileDownloader();
      downloader.setSaveDir(rootDir + context.getPackageName() + "/theme/");
      WorkerExecutor.getInstance().execute(new ThemeFetchTask(this, theme, downloader, callback, context));
    }
  }

  public final void loadThemesAsync(ThemeListCallback callback)
  {
    WorkerExecutor.getInstance().execute(new LoadThemesTask(this, callback));
  }

  public final void loadThemes(ThemeListCallback callback)
  {
    this.themes.clear();
    // Filters ThemeManager's current list, so a theme appears here only after a refresh has parsed
    // it.
    for (ThemeInfo theme : ThemeManager.getInstance().getThemes())
    {
      if (isDownloaded(theme))
        this.themes.add(theme);
    }
    // A null callback, as removeCurrentEntry passes, only rebuilds the list.
    if (callback != null)
      callback.onThemesLoaded(this.themes);
  }

  public final boolean isDownloaded(ThemeInfo theme)
  {
    boolean downloaded = false;
    if (theme != null)
    {
      String zipUrl = theme.zipUrl;
      if (!TextUtils.isEmpty(zipUrl))
      {
        String zipName = zipUrl.substring(1 + zipUrl.lastIndexOf("/"));
        String title = theme.title;
        if ((!TextUtils.isEmpty(zipName)) && (!TextUtils.isEmpty(title)))
        {
          File zipFile = new File(this.themeDir + zipName);
          File themeFolder = new File(this.themeDir + title);
          // Both must exist, so a zip whose unpacking produced no folder named by the title does
          // not count as downloaded.
          if ((zipFile.exists()) && (themeFolder.exists()))
            downloaded = true;
        }
      }
    }
    return downloaded;
  }
}
