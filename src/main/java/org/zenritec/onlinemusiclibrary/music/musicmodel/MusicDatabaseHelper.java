/*
 * Opens the music database at schema version 3 and defines its two tables. SQLiteOpenHelper calls
 * onCreate when the database file is first created and onUpgrade when the stored version is below
 * 3; both run the same two "create table if not exists" statements. Each statement has its own try
 * block, so a failure in the first still lets the second run.
 */
package org.zenritec.onlinemusiclibrary.music.musicmodel;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class MusicDatabaseHelper extends SQLiteOpenHelper
{
  final MusicDatabase owner;

  public MusicDatabaseHelper(MusicDatabase owner, Context context, String path)
  {
    // No cursor factory is given, so default cursors are used; the version 3 is compared with the
    // stored version to choose between onCreate and onUpgrade.
    super(context, path, null, 3);
    this.owner = owner;
  }

  @Override
  public final void onCreate(SQLiteDatabase database)
  {
    if (database != null)
    {
      // The autoincrement id gives each new row a larger id, which the id-descending order in
      // MusicDatabase.getMusicList uses to list newer rows first.
      String sql = "create table if not exists music_table(id INTEGER PRIMARY KEY autoincrement," + "name varchar(30)," + "duration int," + "path varchar(100)," + "comment varchar(10))";

      if (database != null)
        try
        {
          database.execSQL(sql);
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
        }
      // The schema does not make music_id unique; only the existence check in
      // MusicDatabase.insertOnlineMusic keeps one row per music_id.
      sql = "create table if not exists online_music_table(id INTEGER PRIMARY KEY autoincrement," + "music_id int," + "name varchar(30)," + "duration int," + "path varchar(100)," + "url varchar(100)," + "down_status int," + "comment varchar(10))";

      if (database != null)
        try
        {
          database.execSQL(sql);
        }
        catch (Exception exception)
        {
          exception.printStackTrace();
        }
    }
  }

  /**
   * Repeats the statements from onCreate; because of "if not exists", an existing table keeps its
   * rows and its columns unchanged, and only a missing table is added.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion)
  {
    try
    {
      if (database != null)
      {
        String sql = "create table if not exists music_table(id INTEGER PRIMARY KEY autoincrement," + "name varchar(30)," + "duration int," + "path varchar(100)," + "comment varchar(10))";

        if (database != null)
          try
          {
            database.execSQL(sql);
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
        sql = "create table if not exists online_music_table(id INTEGER PRIMARY KEY autoincrement," + "music_id int," + "name varchar(30)," + "duration int," + "path varchar(100)," + "url varchar(100)," + "down_status int," + "comment varchar(10))";

        if (database != null)
          try
          {
            database.execSQL(sql);
          }
          catch (Exception exception)
          {
            exception.printStackTrace();
          }
      }
    }
    catch (SQLException e)
    {
      e.printStackTrace();
    }
  }
}
