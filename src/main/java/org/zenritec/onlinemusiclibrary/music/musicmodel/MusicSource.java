/*
 * Integer constants naming where a track comes from, stored in MusicInfo's source field.
 */
package org.zenritec.onlinemusiclibrary.music.musicmodel;

public final class MusicSource
{
  public static final int LOCAL = 1;
  public static final int ONLINE = 2;
  private static final int[] ALL;

  static
  {
    int small = LOCAL;
    int big = ONLINE;
    ALL = new int[] { small, big };
  }
}
