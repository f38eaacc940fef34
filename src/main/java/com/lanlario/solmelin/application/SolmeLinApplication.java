/*
 * Sets up shared state whenever any of the app's processes starts. onCreate first finds its own
 * process name by matching its pid in the running-process list. Only in the ":SaveService" process
 * does it start the native audio and GPU image libraries. Every process then hands the loadable
 * fonts from TextFontManager to LHHInstaTextView3. Storage paths, the remote music data source,
 * the GIF library and LibConfig follow, each in its own try block, so a failing step is logged and
 * the later steps still run.
 */
package com.lanlario.solmelin.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.support.multidex.MultiDex;

import com.solmelin.audioutils.jninative.AudioNativeUtils;
import com.solmelin.instatextview.font.TextFontRes;
import com.solmelin.instatextview.font.manager.TextFontManager;
import com.solmelin.instatextview.textview.LHHInstaTextView3;
import com.solmelin.lib.config.LibConfig;
import com.solmelin.slideshow.database.GifLibrary;
import com.lanlario.solmelin.R;
import com.lanlario.solmelin.music.data.RemoteDataSource;

import java.util.LinkedList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImageNativeLibrary;

import org.cynefen.slideshow.activity.StoragePaths;

public class SolmeLinApplication extends Application {

    public static boolean enabled = true;

    /**
     * Whether the video the editors handed to the share screen has been saved: the editors clear it
     * when they hand over an edited video, the share screen sets it once its save completes.
     */
    public static boolean isVideoSaved = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // processName stays null when the activity manager or its process list is missing or no
        // entry has this pid; the save-service check then fails and the native libraries are not
        // started.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;
        try {
            if (mActivityManager != null) {
                List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
                if (appProcesses != null) {
                    for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                        if (appProcess.pid == pid) {
                            processName = appProcess.processName;
                            break;
                        }
                    }
                }
            }

            // The save service process needs the native libraries
            if (!getPackageName().equals(processName) && (getPackageName() + ":SaveService").equals(processName)) {
                AudioNativeUtils.initConfig(this);
                GPUImageNativeLibrary.initGpuNativeLibrary(getApplicationContext());
            }
            List<Typeface> typefaces = new LinkedList<>();
            TextFontManager fontManager = new TextFontManager(this);
            int count = fontManager.getCount();
            // Fonts are taken in index order; those whose typeface is null are skipped, so the
            // list can be shorter than count.
            for (int i = 0; i < count; i++) {
                TextFontRes fontRes = fontManager.getRes(i);
                if (fontRes.getTypeface(getApplicationContext()) != null) {
                    typefaces.add(fontRes.getTypeface(getApplicationContext()));
                }
            }
            LHHInstaTextView3.setTypefaces(typefaces);
        } catch (Exception e) {
            // The native setup and the font list share this try, so an exception in the native
            // calls leaves LHHInstaTextView3 without typefaces.
            e.printStackTrace();
        } catch (Throwable e) {
            // The Throwable catch also stops Errors, such as a failed native link, which the
            // Exception catch would let through.
            e.printStackTrace();
        }

        // A failure here prints its stack trace, like the later steps.
        try {
            StoragePaths.initPaths(this);
            // Assigned after initPaths, so this value is the one left in tempDir whatever
            // initPaths sets.
            StoragePaths.tempDir = getString(R.string.app_name);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            RemoteDataSource.initDataSource(this);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            GifLibrary.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        try {
            // load runs before init. This block catches only Exception, so an Error thrown here
            // leaves onCreate.
            LibConfig.load(this);
            LibConfig.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files are installed before
        // any setup above loads classes from them.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }
}
