/*
 * Runs MainActivity's video save steps on the handler's thread in response to message codes 290,
 * 291 and 292. For 290 it resets a hidden tmp directory under external storage, renders sticker
 * images from the preview at its layout size, stores them on the activity and starts the save with
 * them. 292 starts the save with the stored stickers, and 291 starts it with none. The activity is
 * held only weakly, and messages that arrive after it is collected are dropped.
 */
package com.lanlario.solmelin.activity;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.solmelin.videoeditor.widget.VideoImageShowView;
import com.lanlario.solmelin.R;

import java.io.File;
import java.lang.ref.WeakReference;

final class MainHandler extends Handler {
    WeakReference<MainActivity> activityRef;

    public MainHandler(MainActivity mainActivity) {
        this.activityRef = new WeakReference<>(mainActivity);
    }

    @Override
    public final void handleMessage(Message message) {
        MainActivity mainActivity = this.activityRef.get();
        if (mainActivity != null) {
            if (message.what == 290) {
                String path = String.format("%s/.%s/tmp", Environment.getExternalStorageDirectory().toString(), mainActivity.getResources().getString(R.string.app_name));
                File directory = new File(path);
                try {
                    if (!directory.exists()) {
                        directory.mkdirs();
                    } else {
                        // File.delete removes only an empty directory, so the files inside are
                        // removed first.
                        deleteContents(directory);
                        directory.delete();
                        directory.mkdirs();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                }
                int width = mainActivity.screenWidth;
                int height = mainActivity.screenHeight;
                if (mainActivity.previewView != null) {
                    width = mainActivity.previewView.getLayoutWidth();
                    height = mainActivity.previewView.getLayoutHeight();
                }
                // A preview that reports a zero or negative layout size falls back to values taken
                // from the screen.
                if (width <= 0 || height <= 0) {
                    width = mainActivity.screenWidth;
                    height = mainActivity.screenWidth;
                }
                VideoImageShowView view = mainActivity.previewView;
                mainActivity.getApplicationContext();
                mainActivity.stickerImages = view != null ? view.getStickerImages(path, "video_sticker", width, height, mainActivity.convertParam.outputWidth) : null;
                MainActivity.beginSaveVideo(mainActivity, mainActivity.stickerImages);
            } else if (message.what == 292) {
                MainActivity.beginSaveVideo(mainActivity, mainActivity.stickerImages);
            } else if (message.what == 291) {
                MainActivity.beginSaveVideo(mainActivity, null);
            }
        }
    }

    /**
     * Recursively empties a directory. Subdirectories are emptied before their own delete, because
     * File.delete fails on a non-empty directory. A null listing, as for a non-directory or an
     * unreadable one, is skipped.
     */
    static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    deleteContents(file);
                }
                file.delete();
            }
        }
    }
}
