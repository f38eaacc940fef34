/*
 * Single shared holder of the theme catalogue. refresh either fetches the JSON through a
 * DownloadCache, when the stored expiry says so, or parses the cached copy. A fetched result comes
 * back through ThemeCallback, which parses it and queues SortTask to sort the list and deliver it.
 * parseThemes flattens every group's "conf" array into one list of ThemeInfo and, on any parse
 * failure, writes 0 as the stored theme expiry. The package-visible themes list is shared with
 * SortTask and ThemeDownloader.
 */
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
  /**
   * Flipped by every refresh call; work is done only when the flip sets it, so every second call
   * returns at once.
   */
  private boolean requested = false;
  private List<ThemeInfo> pending = new ArrayList();
  /**
   * Changed in place by parseThemes and SortTask and returned directly by getThemes, so callers
   * see later changes.
   */
  List<ThemeInfo> themes = new ArrayList();

  private ThemeManager()
  {
  }

  /**
   * Created lazily, once, under the class lock.
   */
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

  /**
   * A missing or JSON-null value becomes an empty string; other present values are converted by
   * getString.
   */
  private static String getStringOrEmpty(JSONObject object, String key)
    throws JSONException
  {
    String str = "";
    if (object.isNull(key))
      return str;
    return object.getString(key);
  }

  void parseThemes(String json, Context context)
  {
    // A null response leaves the current list untouched; any other input clears the list first, so
    // a parse error keeps only the themes added before the error.
    if (json == null)
      return;
    this.themes.clear();
    try
    {
      JSONObject response = new JSONObject(json);
      // Any status other than 1 leaves an empty list and does not touch the expiry.
      if (response.getInt("status") == 1)
      {
        JSONArray groups = response.getJSONArray("data");
        for (int i = 0; i < groups.length(); i++)
        {
          // Each element of data is a group whose conf array holds themes; the groups are
          // flattened in order.
          JSONArray entries = groups.getJSONObject(i).getJSONArray("conf");
          for (int j = 0; j < entries.length(); j++)
          {
            JSONObject entry = entries.getJSONObject(j);
            ThemeInfo theme = new ThemeInfo();
            theme.themeId = getStringOrEmpty(entry, "uniqid");
            // A missing sort_num becomes -1, which sorts ahead of every non-negative order.
            theme.sortOrder = entry.isNull("sort_num") ? -1 : entry.getInt("sort_num");
            // material is required; if it is missing, an exception ends parsing at this entry.
            JSONObject material = entry.getJSONObject("material");
            theme.title = getStringOrEmpty(material, "name");
            theme.iconPath = getStringOrEmpty(material, "icon");
            theme.previewPath = getStringOrEmpty(material, "image");
            theme.zipUrl = getStringOrEmpty(material, "data_zip");
            this.themes.add(theme);
          }
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      new DownloadCache(context);
      DownloadCache.setExpiry(context, "key_theme_expires", 0L);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      new DownloadCache(context);
      DownloadCache.setExpiry(context, "key_theme_expires", 0L);
    }
    catch (Throwable t)
    {
      t.printStackTrace();
      new DownloadCache(context);
      DownloadCache.setExpiry(context, "key_theme_expires", 0L);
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
  public final void refresh(Context context, ThemesLoadedListener listener)
  {
    this.requested = (!this.requested);
    if (!this.requested)
      return;
    DownloadCache cache = new DownloadCache(context);
    cache.setListener(new ThemeCallback(this, context, listener));
    String url;
    // The host number is chosen at random from 1 to 5 on each call.
    if (this.requested)
      url = "http://s" + (1 + new Random().nextInt(5)) + ".exampleco.example/Material_library/public/V1/SuperVideo/getGroupThemes?statue=1";
    else
      url = "http://s" + (1 + new Random().nextInt(5)) + ".exampleco.example/Material_library/public/V1/SuperVideo/getGroupThemes?statue=2";
    // Mode 1 updates a response already stored and mode 0 saves the first one; the result then
    // reaches the listener through ThemeCallback.
    if (DownloadCache.isExpired(context, "key_theme_expires"))
    {
      if (DownloadCache.wasFetched(context, "key_theme_expires"))
        cache.fetch(url, 1, "key_theme_json");
      else
        cache.fetch(url, 0, "key_theme_json");
      // The expiry is set as soon as the fetch starts, not when it succeeds.
      DownloadCache.setExpiry(context, "key_theme_expires", 43200000L);
      return;
    }
    // With an unexpired cache, the stored JSON is parsed synchronously and the listener is not
    // called.
    parseThemes(cache.load("key_theme_json"), context);
  }

  public final void sortAndLoad(ThemesLoadedListener listener)
  {
    // Sorting runs on the worker pool, so the listener is called from that thread.
    WorkerExecutor.getInstance().execute(new SortTask(this, listener));
  }
}
