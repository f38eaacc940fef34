/*
 * Stores track records in a SQLite database through a MusicDatabaseHelper created by openDatabase,
 * using music_table for plain entries and online_music_table for entries keyed by a music_id with
 * a path, url and down_status. Every data method first checks dbHelper, so before openDatabase or
 * after closeDatabase inserts return -1, list reads return null and the other methods do nothing.
 * Exceptions inside each method are caught and printed, or swallowed, rather than thrown, so
 * callers see only these fallback results. An online entry is added by insertOnlineMusic, changed
 * by updateOnlineMusic and read back by getOnlineMusicList.
 */
package org.zenritec.onlinemusiclibrary.music.musicmodel;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;

public final class MusicDatabase
{
  /**
   * Public, static and mutable, computed once when the class loads from the external storage root;
   * openDatabase creates this directory if it is missing.
   */
  public static String TEMP_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "./Temp";
  private MusicDatabaseHelper dbHelper = null;
  private boolean opened = false;

  /**
   * Returns true once the helper is built; path goes to SQLiteOpenHelper as the database name.
   */
  public final boolean openDatabase(Context context, String path)
  {
    boolean ret = false;
    try
    {
      File file = new File(TEMP_DIR_PATH);
      // A failure to create the directory does not stop opening, since the result of mkdir is
      // ignored and any exception is only printed.
      if (!file.exists())
        try
        {
          file.mkdir();
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }

      // SQLiteOpenHelper opens or creates the file lazily on the first getWritableDatabase or
      // getReadableDatabase call, so schema or file errors show up later inside the data methods,
      // where they are caught.
      this.dbHelper = new MusicDatabaseHelper(this, context, path);
      // The flag is set before any file is actually opened; isOpen reports this flag only.
      this.opened = true;
      ret = true;
    }
    catch (Exception exception)
    {
      exception.printStackTrace();
    }
    return ret;
  }

  public final boolean isOpen()
  {
    return this.opened;
  }

  public final long insertMusic(String title, int duration, String path)
  {
    long rowId = -1;
    if (this.dbHelper != null)
      try
      {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put("name", title);
        cv.put("duration", Integer.valueOf(duration));
        cv.put("path", path);
        // insert returns the new row id, or -1 on a failed insert; rowId also stays -1 when there
        // is no helper or an exception occurs.
        rowId = db.insert("music_table", null, cv);
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    return rowId;
  }

  public final long insertOnlineMusic(int musicId, String title, int duration, String url)
  {
    long rowId = -1;
    Cursor cursor = null;
    if (this.dbHelper != null)
    {
      SQLiteDatabase db = null;
      try
      {
        db = dbHelper.getWritableDatabase();
        // Any existing row with this music_id blocks the insert: calling twice with id 42 returns
        // a row id the first time and -1 the second, so -1 can mean duplicate, closed or failed.
        String sql = "select music_id from online_music_table where music_id=" + musicId;
        cursor = db.rawQuery(sql, null);
        if ((cursor != null) && (cursor.getCount() <= 0))
        {
          ContentValues cv = new ContentValues();
          cv.put("music_id", Integer.valueOf(musicId));
          cv.put("name", title);
          cv.put("duration", Integer.valueOf(duration));
          // A new online row starts with no path and down_status 1; updateOnlineMusic later sets
          // both.
          cv.put("path", (String)null);
          cv.put("url", url);
          cv.put("down_status", Integer.valueOf(1));
          rowId = db.insert("online_music_table", null, cv);
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        if (cursor != null)
          cursor.close();
      }
    }
    return rowId;
  }

  public final void updateOnlineMusic(int musicId, int status, String path)
  {
    if (this.dbHelper != null)
      try
      {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        // The path is bound as a parameter, while status and musicId are written into the SQL as
        // numbers; every row with that music_id is updated, and if none exists nothing changes and
        // no error is raised.
        String sql = "update online_music_table set path=?,down_status=" + status + " where music_id=" + musicId;
        db.execSQL(sql, new String[] { path });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
  }

  public final ArrayList<MusicInfo> getMusicList()
  {
    ArrayList<MusicInfo> musicInfos = null;
    if (this.dbHelper != null)
    {
      Cursor cursor = null;
      try
      {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String[] columns = { "name", "duration", "path" };
        // Sorting by id descending lists the most recently inserted row first; an empty table
        // gives an empty list rather than null.
        cursor = db.query("music_table", columns, null, new String[0], null, null, " id desc ");
        if (cursor != null)
        {
          musicInfos = new ArrayList<>();
          MusicInfo music;
          while (cursor.moveToNext())
          {
            music = new MusicInfo();
            music.setTitle(cursor.getString(cursor.getColumnIndex("name")));
            music.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
            music.setPath(cursor.getString(cursor.getColumnIndex("path")));
            music.setSource(MusicSource.ONLINE);
            musicInfos.add(music);
          }
        }
      }
      catch (Exception e)
      {
      }
      finally
      {
        if ((cursor != null) && (!cursor.isClosed()))
          cursor.close();
      }
    }
    return musicInfos;
  }

  public final ArrayList<MusicInfo> getOnlineMusicList()
  {
    ArrayList<MusicInfo> musicInfos = null;
    if (this.dbHelper != null)
    {
      Log.d("MusicSQLite", "getOnlineMusicInfo: dbhelper is not null");
      Cursor cursor = null;
      try
      {
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // Selecting every column lets getColumnIndex find each field read below.
        String sql = "select * from online_music_table";
        cursor = db.rawQuery(sql, null);
        if (cursor != null)
        {
          musicInfos = new ArrayList<>();
          MusicInfo music;
          while (cursor.moveToNext())
          {
            music = new MusicInfo();
            music.setMusicId(cursor.getInt(cursor.getColumnIndex("music_id")));
            music.setTitle(cursor.getString(cursor.getColumnIndex("name")));
            music.setDuration(cursor.getInt(cursor.getColumnIndex("duration")));
            music.setPath(cursor.getString(cursor.getColumnIndex("path")));
            music.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            music.setStatus(cursor.getInt(cursor.getColumnIndex("down_status")));
            music.setSource(MusicSource.ONLINE);
            // Status 2, and status 0 whose file is missing, are reset to 1
            if (music.getStatus() == 2)
            {
              music.setStatus(1);
            }
            else if ((music.getStatus() == 0) && (!fileExists(music.getPath())))
            {
              music.setStatus(1);
            }
            // The reset changes only the returned object; the stored row keeps its down_status
            // until updateOnlineMusic writes a new one.
            musicInfos.add(music);
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      finally
      {
        if ((cursor != null) && (!cursor.isClosed()))
          cursor.close();
      }
    }
    return musicInfos;
  }

  /**
   * False for a null or empty path, for a path that does not exist, or when the check throws.
   */
  private static boolean fileExists(String path)
  {
    boolean ret = false;
    try
    {
      if ((path != null) && (!TextUtils.isEmpty(path)))
      {
        File file = new File(path);
        if (file.exists())
          ret = true;
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return ret;
  }

  public final void clearMusic()
  {
    if (this.dbHelper != null)
      try
      {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        // A null where clause deletes every row of music_table; online_music_table is left
        // untouched.
        db.delete("music_table", null, new String[0]);
      }
      catch (Exception e)
      {
      }
  }

  public final void deleteMusic(String name)
  {
    if (this.dbHelper != null)
      try
      {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        // Removes every row whose name matches exactly, so duplicate titles are all deleted
        // together.
        db.delete("music_table", "name=?", new String[] { name });
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
  }

  /**
   * After this the data methods are no-ops until openDatabase is called again; a second call does
   * nothing.
   */
  public final void closeDatabase()
  {
    if (this.dbHelper != null)
    {
      this.dbHelper.close();
      this.dbHelper = null;
      this.opened = false;
    }
  }
}
