/*
 * Orders themes by ascending sortOrder for SortTask. Themes parsed without sort_num get -1 and so
 * come before numbered ones, and a null theme compares equal to anything.
 */
package com.solmelin.videoeditor.material.cache.theme;

import java.util.Comparator;

import org.cynefen.slideshow.theme.ThemeInfo;

final class OrderComparator
  implements Comparator
{
  final SortTask task;

  OrderComparator(SortTask sortTask)
  {
    this.task = sortTask;
  }

  public final int compare(Object first, Object second)
  {
    ThemeInfo firstTheme = (ThemeInfo)first;
    ThemeInfo secondTheme = (ThemeInfo)second;
    if ((firstTheme == null) || (secondTheme == null))
      return 0;
    if (firstTheme.sortOrder > secondTheme.sortOrder)
      return 1;
    if (firstTheme.sortOrder < secondTheme.sortOrder)
      return -1;
    return 0;
  }
}
