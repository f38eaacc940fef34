package com.lanlario.solmelin.activity;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.solmelin.videoeditor.widget.VideoImageShowView;
import com.lanlario.solmelin.R;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * Holds the activity weakly, so messages that arrive after it has been collected are dropped.
 */
final class ExportHandler extends Handler {
    WeakReference<MagicActivity> activityRef;

    public ExportHandler(MagicActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void handleMessage(Message message) {
        MagicActivity activity = this.activityRef.get();
        if (activity != null) {
            String stickerSaveDir;
            File directory;
            // 290 first renders the stickers into a fresh temp folder; 291 goes on without stickers
            if (message.what == 290) {
                // Builds a hidden folder under external storage, named from a string resource and
                // ending in /tmp.
                stickerSaveDir = String.format("%s/.%s/tmp", new Object[]{Environment.getExternalStorageDirectory().toString(), activity.getResources().getString(R.string.app_name)});
                directory = new File(stickerSaveDir);
                try {
                    if (directory.exists()) {
                        // File.delete removes only an empty directory, so the files inside go
                        // first.
                        MainHandler.deleteContents(directory);
                        directory.delete();
                        directory.mkdirs();
                    } else {
                        directory.mkdirs();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (!directory.exists()) {
                        directory.mkdirs();
                    }
                }
                // Defaults are screenWidth by screenHeight, and the view's layout size
                // replaces them when a view exists. Any non-positive side falls back to a square,
                // so 0 x 1080 becomes screenWidth x screenWidth.
                int width = activity.screenWidth;
                int height = activity.screenHeight;
                if (activity.videoShowView != null) {
                    width = activity.videoShowView.getLayoutWidth();
                    height = activity.videoShowView.getLayoutHeight();
                }
                if (width <= 0 || height <= 0) {
                    width = activity.screenWidth;
                    height = activity.screenWidth;
                }
                VideoImageShowView videoImageShowView = activity.videoShowView;
                activity.getApplicationContext();
                // Results are kept in activity.stickerImages so that message 292 can reuse them without
                // rendering again.
                activity.stickerImages = videoImageShowView != null ? videoImageShowView.getStickerImages(stickerSaveDir, "video_sticker", width, height, activity.convertParam.scale) : null;
                activity.beginSaveVideo(activity.stickerImages);
            } else if (message.what == 292) {
                activity.beginSaveVideo(activity.stickerImages);
            } else if (message.what == 291) {
                activity.beginSaveVideo(null);
            }
        }
    }
}
