/*
 * Static holder for the app's storage folder paths and shared media-item lists. The paths start
 * with defaults built from the external storage root. initPaths replaces them with folders named
 * after the app_name string and points MusicDatabase.TEMP_DIR_PATH at the hidden folder. Code that
 * reads the paths before that call sees the defaults.
 */
package org.cynefen.slideshow.activity;

import android.content.Context;
import android.os.Environment;

import com.solmelin.lib.media.LHHMediaItemRes;
import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.lib.video.service.LHHVideoMediaItem;

import java.io.File;
import java.util.List;

import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase;
import org.cynefen.musicvideo.slideshowtemp.R;

public final class StoragePaths {
    public static boolean busy = false;
    public static String tempDir;
    public static int itemCount = 0;
    public static int pageCount = 0;
    public static int pageLimit = 0;
    public static String tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/Temp";
    public static String appFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM";
    public static String hiddenFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "./Temp";
    public static List<LHHMediaItemRes> mediaItems;
    public static List<LHHImageMediaItem> imageItems;
    public static List<LHHVideoMediaItem> videoItems;

    public static void initPaths(Context context) {
        // With an app name of Foo and a storage root of /sd, this gives /sd/Foo/Temp, then
        // /sd/.Foo for the hidden folder and /sd/Foo for the app folder.
        tempPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getString(R.string.app_name) + File.separator + "Temp";
        hiddenFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + '.' + context.getString(R.string.app_name);
        appFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getString(R.string.app_name);
        MusicDatabase.TEMP_DIR_PATH = hiddenFolderPath;
    }
}
