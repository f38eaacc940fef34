package com.solmelin.videoeditor.material;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.videoeditor.material.cache.theme.ThemeDownloadCallback;
import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.material.cache.theme.ThemeManager;

import java.io.File;
import java.util.concurrent.Callable;

import org.cynefen.slideshow.theme.ThemeInfo;

/**
 * Test support: the stand-in server's theme list in ThemeManager, and themes downloaded from it.
 */
public final class ThemeServer {

    private ThemeServer() {
    }

    /** ThemeManager as the app starts with it: the list not requested, and empty (the singleton lives on across tests). */
    public static ThemeManager unrequested(Context context) {
        ThemeManager manager = ThemeManager.getInstance();
        if (manager.isRequested()) {
            manager.refresh(context, null);
        }
        // a list left by an earlier test's load does not count: this load fills it again
        manager.getThemes().clear();
        return manager;
    }

    /** Fetches the server's list into ThemeManager (its request flag toggles). */
    public static ThemeManager listThemes(Context context) throws Exception {
        StandIn.start();
        ThemeManager manager = unrequested(context);
        manager.refresh(context, null);
        waitFor(() -> manager.getThemes().size() == 2);
        return manager;
    }

    public static ThemeInfo theme(ThemeManager manager, String title) {
        for (ThemeInfo info : manager.getThemes()) {
            if (info.title.equals(title)) {
                return info;
            }
        }
        throw new AssertionError(title);
    }

    /** Downloads the theme and waits until it is unpacked and the downloader has settled. */
    public static File download(Context context, ThemeDownloader loader, ThemeInfo info) throws Exception {
        final int[] completed = {0};
        loader.downloadTheme(context, info, new ThemeDownloadCallback() {
            @Override
            public void onComplete() {
                completed[0]++;
            }

            @Override
            public void onProgress(int done, int total) {
            }

            @Override
            public void onError() {
                throw new AssertionError("download failed");
            }
        });
        File config = new File(loader.getThemeDir(), info.title + "/config.json");
        waitFor(() -> completed[0] == 1 && loader.isDownloaded(info) && config.exists());
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        return config.getParentFile();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // the list is filled on a download thread: the condition counts once it is seen to hold
        for (int i = 0; i < 100; i++) {
            if (condition.call()) {
                return;
            }
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.call()) {
            throw new AssertionError("timed out");
        }
    }
}
