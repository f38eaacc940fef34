package com.solmelin.videoeditor.material.cache.theme;

import android.content.Context;
import android.text.TextUtils;

import com.solmelin.lib.storage.FileCache;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.cynefen.slideshow.theme.ThemeInfo;

public class ThemeStore
{
  private static ThemeStore instance;

  private ThemeStore()
  {
  }

  public static ThemeStore getInstance()
  {
    if (instance == null)
    {
      synchronized (ThemeStore.class)
      {
        if (instance == null)
          instance = new ThemeStore();
      }
    }
    return instance;
  }

  public static void saveStore(Context paramContext, String paramString)
  {
    FileCache.putString(paramContext, "sp_theme_store", "key_theme_store", paramString);
  }

  public static void addRecent(Context paramContext, String paramString)
  {
    String str = FileCache.getString(paramContext, "sp_theme_store", "key_theme_store");
    if (TextUtils.isEmpty(str))
    {
      saveStore(paramContext, new JSONArray().put(paramString).toString());
      return;
    }
    try
    {
      JSONArray localJSONArray = new JSONArray(str);
      List localList = new ArrayList();
      localList.add(paramString);
      for (int i = 0; i < localJSONArray.length(); i++)
        localList.add(localJSONArray.getString(i));
      saveStore(paramContext, new JSONArray(localList).toString());
    }
    catch (Exception localException)
    {
      // the stored list is left unchanged
    }
  }

  // Moves the stored themes to the front of the list, in stored order.
  public static void applyStoredOrder(Context paramContext, List<ThemeInfo> paramList)
  {
    String str1 = FileCache.getString(paramContext, "sp_theme_store", "key_theme_store");
    if (TextUtils.isEmpty(str1))
      return;
    try
    {
      JSONArray localJSONArray = new JSONArray(str1);
      if (localJSONArray.length() <= paramList.size())
      {
        for (int i = localJSONArray.length() - 1; i >= 0; i--)
        {
          String str2 = localJSONArray.getString(i);
          for (int j = 0; j < paramList.size(); j++)
          {
            if (paramList.get(j).title.equals(str2))
            {
              Collections.swap(paramList, i, j);
              break;
            }
          }
        }
      }
    }
    catch (JSONException localJSONException)
    {
      localJSONException.printStackTrace();
    }
  }
}
