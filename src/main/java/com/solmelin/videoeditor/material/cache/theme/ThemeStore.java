/*
 * Keeps a JSON array of theme titles, newest download first, in a preference-backed string store,
 * and uses it to reorder theme lists. addRecent adds a title to the front of the array, and
 * applyStoredOrder reads the same array to move the stored titles forward in a given list. The
 * methods are static and read and write the store directly.
 */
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

  public static void saveStore(Context context, String json)
  {
    // Replaces the whole stored array.
    FileCache.putString(context, "sp_theme_store", "key_theme_store", json);
  }

  public static void addRecent(Context context, String title)
  {
    String stored = FileCache.getString(context, "sp_theme_store", "key_theme_store");
    if (TextUtils.isEmpty(stored))
    {
      // With nothing stored yet, the array starts with just this title.
      saveStore(context, new JSONArray().put(title).toString());
      return;
    }
    try
    {
      JSONArray array = new JSONArray(stored);
      // The new title goes first and the old entries follow: stored ["b","a"] plus "c" becomes
      // ["c","b","a"]. Duplicates are kept, so a title downloaded again appears twice.
      List titles = new ArrayList();
      titles.add(title);
      for (int i = 0; i < array.length(); i++)
        titles.add(array.getString(i));
      saveStore(context, new JSONArray(titles).toString());
    }
    catch (Exception e)
    {
      // the stored list is left unchanged
    }
  }

  // Moves the stored themes to the front of the list, in stored order.
  public static void applyStoredOrder(Context context, List<ThemeInfo> themes)
  {
    String stored = FileCache.getString(context, "sp_theme_store", "key_theme_store");
    if (TextUtils.isEmpty(stored))
      return;
    try
    {
      JSONArray array = new JSONArray(stored);
      // Reordering is skipped when the store holds more titles than the list has themes.
      if (array.length() <= themes.size())
      {
        // Walks the stored titles from last to first and swaps the first theme whose title matches
        // into position i: themes [x,y,z] with stored ["z"] gives i=0, j=2, and the list becomes
        // [z,y,x].
        for (int i = array.length() - 1; i >= 0; i--)
        {
          String title = array.getString(i);
          for (int j = 0; j < themes.size(); j++)
          {
            if (themes.get(j).title.equals(title))
            {
              Collections.swap(themes, i, j);
              break;
            }
          }
        }
      }
    }
    catch (JSONException e)
    {
      // A malformed stored array keeps any swaps already made and leaves the rest of the list as
      // it was.
      e.printStackTrace();
    }
  }
}
