package com.solmelin.videoeditor.material.cache.theme;

import android.content.Context;

import com.solmelin.videoeditor.material.cache.DownloadCache;
import com.solmelin.videoeditor.material.download.WorkerExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.cynefen.slideshow.theme.ThemeInfo;

public class ThemeManager
{
  private static ThemeManager instance;
  private boolean requested = false;
  private List<ThemeInfo> pending = new ArrayList();
  List<ThemeInfo> themes = new ArrayList();

  private ThemeManager()
  {
  }

  public static ThemeManager getInstance()
  {
    if (instance == null)
    {
      synchronized (ThemeManager.class)
      {
        if (instance == null)
          instance = new ThemeManager();
      }
    }
    return instance;
  }

  private static String getStringOrEmpty(JSONObject paramJSONObject, String paramString)
    throws JSONException
  {
    String str = "";
    if (paramJSONObject.isNull(paramString))
      return str;
    return paramJSONObject.getString(paramString);
  }

  void parseThemes(String paramString, Context paramContext)
  {
    if (paramString == null)
      return;
    this.themes.clear();
    try
    {
      JSONObject localJSONObject1 = new JSONObject(paramString);
      if (localJSONObject1.getInt("status") == 1)
      {
        JSONArray localJSONArray1 = localJSONObject1.getJSONArray("data");
        for (int i = 0; i < localJSONArray1.length(); i++)
        {
          JSONArray localJSONArray2 = localJSONArray1.getJSONObject(i).getJSONArray("conf");
          for (int j = 0; j < localJSONArray2.length(); j++)
          {
            JSONObject localJSONObject2 = localJSONArray2.getJSONObject(j);
            ThemeInfo localThemeInfo = new ThemeInfo();
            localThemeInfo.musicArtist = getStringOrEmpty(localJSONObject2, "uniqid");
            localThemeInfo.musicDuration = localJSONObject2.isNull("sort_num") ? -1 : localJSONObject2.getInt("sort_num");
            JSONObject localJSONObject3 = localJSONObject2.getJSONObject("material");
            localThemeInfo.title = getStringOrEmpty(localJSONObject3, "name");
            localThemeInfo.iconPath = getStringOrEmpty(localJSONObject3, "icon");
            localThemeInfo.previewPath = getStringOrEmpty(localJSONObject3, "image");
            localThemeInfo.musicName = getStringOrEmpty(localJSONObject3, "data_zip");
            this.themes.add(localThemeInfo);
          }
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
      new DownloadCache(paramContext);
      DownloadCache.setExpiry(paramContext, "key_theme_expires", 0L);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      new DownloadCache(paramContext);
      DownloadCache.setExpiry(paramContext, "key_theme_expires", 0L);
    }
    catch (Throwable localThrowable)
    {
      localThrowable.printStackTrace();
      new DownloadCache(paramContext);
      DownloadCache.setExpiry(paramContext, "key_theme_expires", 0L);
    }
  }

  public final List<ThemeInfo> getThemes()
  {
    return this.themes;
  }

  public final boolean isRequested()
  {
    return this.requested;
  }

  // Toggles the request flag; the theme list is only loaded when the flag becomes set. A fetched
  // list is sorted and handed to the listener (if any) when it arrives.
  public final void refresh(Context paramContext, ThemesLoadedListener paramThemesLoadedListener)
  {
    this.requested = (!this.requested);
    if (!this.requested)
      return;
    DownloadCache localDownloadCache = new DownloadCache(paramContext);
    localDownloadCache.setListener(new ThemeCallback(this, paramContext, paramThemesLoadedListener));
    String str;
    if (this.requested)
      str = "http://s" + (1 + new Random().nextInt(5)) + ".exampleco.example/Material_library/public/V1/SuperVideo/getGroupThemes?statue=1";
    else
      str = "http://s" + (1 + new Random().nextInt(5)) + ".exampleco.example/Material_library/public/V1/SuperVideo/getGroupThemes?statue=2";
    if (DownloadCache.isExpired(paramContext, "key_theme_expires"))
    {
      if (DownloadCache.isConnected(paramContext, "key_theme_expires"))
        localDownloadCache.fetch(str, 1, "key_theme_json");
      else
        localDownloadCache.fetch(str, 0, "key_theme_json");
      DownloadCache.setExpiry(paramContext, "key_theme_expires", 43200000L);
      return;
    }
    parseThemes(localDownloadCache.load("key_theme_json"), paramContext);
  }

  public final void sortAndLoad(ThemesLoadedListener paramThemesLoadedListener)
  {
    WorkerExecutor.getInstance().execute(new SortTask(this, paramThemesLoadedListener));
  }
}
