/*
 * Installs one music track bundled in the app's assets. It copies the asset into the app's
 * external files directory and records it as a DownloadMusic row through MaterialsSQLHelper. The
 * only guard is whether the copied file exists, so once the copy is there later calls do nothing.
 * Any failure deletes the file, so the next call copies and inserts again.
 */
package com.lanlario.solmelin.music.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.solmelin.libmusic.utils.FileUtils;
import com.solmelin.libmusic.utils.FileNameUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

//装载本地音乐, 应用内置的
public class LocalDataSource {
    /**
     * Path inside the assets folder; its last segment names the copied file and, without the
     * extension, becomes the row title.
     */
    public static final String ASSETS_MUSIC = "music/Lukewarm_Banjo.mp3";

    /**
     * Stored in milliseconds (14000 = 14 s), like the remote rows; it is a fixed value, not read
     * from the file.
     */
    private static final long ASSETS_MUSIC_DURATION = 14000;

    public static void initDataSource(Context context) {
        String fileName = FileNameUtils.getFileNameFromUrl(ASSETS_MUSIC);
        File file = new File(context.getExternalFilesDir(null),fileName);
        if (!file.exists()){
            try {
                //从Asset中拷贝文件
                InputStream inputStream = context.getAssets().open(ASSETS_MUSIC);
                FileUtils.copyToFile(inputStream, file, inputStream.available());
                SQLiteDatabase sqLiteDatabase = new MaterialsSQLHelper(context).getWritableDatabase();
                if (sqLiteDatabase.isOpen()){
                    ContentValues contentValues = new ContentValues();
                    // The row gets a fixed _id of 0 and no unique_id, so the UNIQUE column allows
                    // it and only the file check prevents a second insert.
                    contentValues.put("_id",0);
                    // Takes the text between the last slash and the last dot:
                    // "music/Lukewarm_Banjo.mp3" gives "Lukewarm_Banjo".
                    String title = ASSETS_MUSIC.substring(ASSETS_MUSIC.lastIndexOf("/") + 1, ASSETS_MUSIC.lastIndexOf("."));
                    contentValues.put("title",title);
                    contentValues.put("album","");
                    contentValues.put("artist","");
                    contentValues.put("_data",file.getAbsolutePath());
                    contentValues.put("duration",ASSETS_MUSIC_DURATION);
                    // Written as 0, unlike remote rows, which keep the column default of 1.
                    contentValues.put("download_state",0);
                    //插入id固定的音乐
                    sqLiteDatabase.insert("DownloadMusic",null,contentValues);
                    sqLiteDatabase.close();
                }

            } catch (IOException e) {
                file.delete();
                e.printStackTrace();
            } catch (Exception e){
                file.delete();
                e.printStackTrace();
            } catch (Throwable throwable) {
                file.delete();
                throwable.printStackTrace();
            }
        }
    }
}
