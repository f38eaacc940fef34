/*
 * Keeps an ordered list of MusicInfo entries that callers read by index with getMusicAt and size.
 * The no-argument and List constructors start the list with one built-in default track and, for
 * the List constructor, append the given non-null entries after it. The Context constructor
 * instead builds the list from file paths by looking each one up in the MediaStore audio table,
 * skipping paths with no match. addMusics appends more entries, and resetList empties the list,
 * removing the default track as well.
 */
package org.zenritec.onlinemusiclibrary.music.musicmodel;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class MusicListManager
{
  /**
   * Set only by the List constructor; in the no-argument constructor it is still null when
   * checked, so only the default track is listed.
   */
  private List<MusicInfo> initialList;
  private List<MusicInfo> musicList;

  public MusicListManager()
  {
    addDefaultMusic();
    if (initialList != null)
    {
      for (MusicInfo music : initialList)
        if (music != null)
          musicList.add(music);
    }
  }

  /**
   * With a null context the list stays null, so size returns 0 and getMusicAt logs an error and
   * returns null.
   */
  public MusicListManager(Context context, ArrayList<String> paths)
  {
    loadFromPaths(context, paths);
  }

  /**
   * The default track sits at index 0 and the given entries follow from index 1, with nulls
   * skipped: a list of three holding one null gives size 3. The caller's list itself is kept as
   * the reference in initialList.
   */
  public MusicListManager(List<MusicInfo> initialList)
  {
    addDefaultMusic();
    if (initialList != null)
    {
      MusicInfo music;
      int  i = 0, len = initialList.size();
      for (; i < len; ++i)
      {
        music = initialList.get(i);
        if (music != null)
          musicList.add(music);
      }
    }
    this.initialList = initialList;
  }

  public final void resetList()
  {
    musicList = new ArrayList<>();
  }

  /**
   * Appends in order, then clears the caller's list so it is empty afterwards; a null or empty
   * argument leaves everything unchanged.
   */
  public final void addMusics(ArrayList<MusicInfo> musics)
  {
    if ((musics != null) && (musics.size() > 0))
    {
      if (musicList == null)
        musicList = new ArrayList<>();
      for (int i = 0; i < musics.size(); ++i)
        musicList.add(musics.get(i));
      musics.clear();
    }
  }

  /**
   * Returns null for an out-of-range index as well as for an empty or null list, but logs only in
   * the empty case.
   */
  public final MusicInfo getMusicAt(int index)
  {
    MusicInfo ret = null;
    if ((musicList == null) || (musicList.size() == 0))
      Log.e("MusicResManager", "The Music List is empty!!!");
    else if ((index >= 0) && (index < musicList.size()))
      ret = musicList.get(index);
    return ret;
  }

  public final int size()
  {
    int ret = 0;
    if (musicList != null)
      ret = musicList.size();
    return ret;
  }

  /**
   * Replaces musicList with a new list holding a single entry; its duration of 14000 ms formats as
   * "00:14" and its path is relative.
   */
  private void addDefaultMusic()
  {
    musicList = new ArrayList<>();
    MusicInfo defaultMusic = new MusicInfo();
    defaultMusic.setTitle("At_The_Fair.mp3");
    defaultMusic.setPath("music/At_The_Fair.mp3");
    defaultMusic.setIcon("icon_music1.png");
    defaultMusic.setArtist("");
    defaultMusic.setAlbum("");
    defaultMusic.setDuration(14000);
    defaultMusic.setSource(MusicSource.LOCAL);
    musicList.add(defaultMusic);
  }

  /**
   * Paths that do not resolve to a MediaStore row are dropped, so the list can be shorter than
   * paths and indices need not match.
   */
  private void loadFromPaths(Context context, ArrayList<String> paths)
  {
    if (context != null)
    {
      musicList = new ArrayList<>();
      if (paths != null)
        for (int i = 0; i < paths.size(); ++i)
        {
          String path = paths.get(i);
          MusicInfo music = queryMusicByPath(context, path);
          if (music != null)
            musicList.add(music);
        }
    }
  }

  /**
   * Returns null when the file does not exist, when no MediaStore row has this exact _data value,
   * or when any exception occurs, including one from the query itself.
   */
  private static MusicInfo queryMusicByPath(Context context, String path)
  {
    MusicInfo musicInfo = null;
    File file = new File(path);
    Cursor cursor = null;
    try
    {
      if (file.exists())
      {
        ContentResolver cr = context.getContentResolver();
        String[] projection = { "_id", "_data", "duration", "artist", "album", "title" };
        String clause = "_data = ? ";
        // Matches only the stored path equal to this one.
        String[] vars = { path };
        cursor = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection, clause, vars, null);
        if (cursor.moveToFirst())
        {
          int audioId = cursor.getColumnIndexOrThrow("_id");
          int fileColumn = cursor.getColumnIndexOrThrow("_data");
          int durationColumn = cursor.getColumnIndex("duration");
          int artistColumn = cursor.getColumnIndex("artist");
          int albumColumn = cursor.getColumnIndex("album");
          int titleColumn = cursor.getColumnIndexOrThrow("title");
          context.getContentResolver();
          // Each pass builds a new MusicInfo, so when several rows match, the last one read is
          // returned.
          do 
          {
            musicInfo = new MusicInfo();
            long id = cursor.getLong(audioId);
            Log.i("Test", "audioId:" + id);
            path = cursor.getString(fileColumn);
            Log.i("Test", "path:" + path);
            musicInfo.setPath(path);
            int time = cursor.getInt(durationColumn);
            Log.i("Test", "duration:" + time);
            musicInfo.setDuration(time);
            String title = cursor.getString(titleColumn);
            Log.i("Test", "title:" + title);
            musicInfo.setTitle(title);
            String artist = cursor.getString(artistColumn);
            Log.i("Test", "artist:" + artist);
            musicInfo.setArtist(artist);
            String album = cursor.getString(albumColumn);
            Log.i("Test", "album:" + album);
            musicInfo.setAlbum(album);
            musicInfo.setSource(MusicSource.ONLINE);
          }while (cursor.moveToNext());
        }
      }
    }
    catch (Exception e)
    {
      musicInfo = null;
      e.printStackTrace();
      Log.e("Test", "Read images db failed" + e.getMessage());
    }
    finally
    {
      if ((cursor != null) && (!cursor.isClosed()))
        cursor.close();
    }
    return musicInfo;
  }
}
