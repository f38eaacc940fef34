package com.solmelin.videoeditor.material.cache.theme;

import java.util.Comparator;

import org.cynefen.slideshow.theme.ThemeInfo;

final class OrderComparator
  implements Comparator
{
  final SortTask task;

  OrderComparator(SortTask paramSortTask)
  {
    this.task = paramSortTask;
  }

  public final int compare(Object paramObject1, Object paramObject2)
  {
    ThemeInfo localThemeInfo1 = (ThemeInfo)paramObject1;
    ThemeInfo localThemeInfo2 = (ThemeInfo)paramObject2;
    if ((localThemeInfo1 == null) || (localThemeInfo2 == null))
      return 0;
    if (localThemeInfo1.musicDuration > localThemeInfo2.musicDuration)
      return 1;
    if (localThemeInfo1.musicDuration < localThemeInfo2.musicDuration)
      return -1;
    return 0;
  }
}
