/*
 * Holds the fields of one track, filled in by MusicDatabase from table rows and by
 * MusicListManager from built-in values or MediaStore queries. Status, sortOrder and duration
 * start at 0, and source starts as MusicSource.LOCAL until set. Duration is in milliseconds, as
 * getFormattedDuration divides it by 1000 before splitting it into minutes and seconds. Icon,
 * artist and album can be set but have no getters.
 */
package org.zenritec.onlinemusiclibrary.music.musicmodel;

public final class MusicInfo
{
  /**
   * Filled from the music_id column of online_music_table; stays 0 for entries built elsewhere.
   */
  private int musicId;
  /**
   * Holds the down_status value read from the database.
   */
  private int status = 0;
  private int sortOrder = 0;
  /**
   * In milliseconds.
   */
  private int duration = 0;
  private int source = MusicSource.LOCAL;
  private String title;
  private String path;
  private String url;
  private String icon;
  private String thumbnail;
  private String artist;
  private String album;

  public final int getMusicId()
  {
    return musicId;
  }

  public final void setMusicId(int musicId)
  {
    this.musicId = musicId;
  }

  public final String getUrl()
  {
    return url;
  }

  public final void setUrl(String url)
  {
    this.url = url;
  }

  public final int getStatus()
  {
    return status;
  }

  public final void setStatus(int status)
  {
    this.status = status;
  }

  public final int getSortOrder()
  {
    return sortOrder;
  }

  public final void setSortOrder(int sortOrder)
  {
    this.sortOrder = sortOrder;
  }

  public final void setAlbum(String album)
  {
    this.album = album;
  }

  public final void setArtist(String artist)
  {
    this.artist = artist;
  }

  public final int getDuration()
  {
    return duration;
  }

  public final String getThumbnail()
  {
    return thumbnail;
  }

  public final void setThumbnail(String thumbnail)
  {
    this.thumbnail = thumbnail;
  }

  /**
   * Builds minutes:seconds text, zero-padding values below 10: 125000 ms gives 125 s, so 2 min 5 s
   * and "02:05"; 754000 ms gives "12:34"; 6000000 ms gives "100:00"; any duration below 1000 ms,
   * or negative, stays "00:00".
   */
  public final String getFormattedDuration()
  {
    // Integer division drops the remainder, so 1999 ms counts as 1 s and formats as "00:01".
    int totalSeconds = duration / 1000;
    String formatted = "00:00";
    if (totalSeconds > 0)
    {
      int minutes = totalSeconds / 60;
      int seconds = totalSeconds - minutes * 60;
      if (minutes < 10)
        if (seconds < 10)
          formatted = String.format("0%d:0%d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) });
        else
          formatted = String.format("0%d:%2d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) });
      else if (seconds < 10)
        formatted = String.format("%d:0%d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) });
      else
        formatted = String.format("%d:%2d", new Object[] { Integer.valueOf(minutes), Integer.valueOf(seconds) });
    }
    return formatted;
  }

  public final void setDuration(int duration)
  {
    this.duration = duration;
  }

  public final void setIcon(String icon)
  {
    this.icon = icon;
  }

  public final void setSource(int source)
  {
    this.source = source;
  }

  public final String getTitle()
  {
    return title;
  }

  public final void setTitle(String title)
  {
    this.title = title;
  }

  public final String getPath()
  {
    return path;
  }

  public final void setPath(String path)
  {
    this.path = path;
  }

  public final int getSource()
  {
    return source;
  }
}
