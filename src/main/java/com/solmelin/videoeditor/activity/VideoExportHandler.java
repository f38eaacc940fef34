/*
 * Prepares the temporary folder and the sticker images, then calls videoExport. Message 290
 * empties and recreates the tmp folder, renders stickers from the video view into it and stores
 * them in stickerList. Message 292 reuses the stored stickerList, and 291 exports with no
 * stickers. Any other message only reaches super.handleMessage.
 */
package com.solmelin.videoeditor.activity;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import java.io.File;

import org.cynefen.musicvideo.slideshowtemp.R;

final class VideoExportHandler extends Handler {
    final VideoEditorActivity activity;

    VideoExportHandler(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // The folder is a hidden directory named after app_name under external storage, for
        // example <external>/.AppName/tmp.
        String outputDir = String.format("%s/.%s/tmp", Environment.getExternalStorageDirectory().toString(), activity.getResources().getString(R.string.app_name));
        if (msg.what == 290) {
            // Recreate the temp directory and render the stickers again.
            File dir = new File(outputDir);
            try {
                if (!dir.exists()) {
                    dir.mkdirs();
                } else {
                    // File.delete removes a directory only when it is empty, so the files inside
                    // go first.
                    File[] files = dir.listFiles();
                    if (files != null) {
                        for (File file : files) {
                            file.delete();
                        }
                    }
                    dir.delete();
                    dir.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // If clearing the folder threw an exception, the folder is still created when
                // missing, so rendering has a target.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            // Rendering falls back to a square of screenWidth when there is no video view or its
            // layout size is zero or negative, for example 1080 by 1080 on a screen 1080 wide.
            int layoutW = activity.screenWidth;
            int layoutH = activity.screenWidth;
            if (activity.videoView != null) {
                layoutW = activity.videoView.getLayoutWidth();
                layoutH = activity.videoView.getLayoutHeight();
            }
            if (layoutW <= 0 || layoutH <= 0) {
                layoutW = activity.screenWidth;
                layoutH = activity.screenWidth;
            }
            if (activity.videoView != null) {
                activity.getApplicationContext();
                // stickerList keeps this result, so a later 292 message can export again without
                // rendering.
                activity.stickerList = activity.videoView.getStickerImages(outputDir, "video_sticker", layoutW, layoutH, activity.convertParam.outputWidth);
            }
            // When the video view is null, stickerList still holds whatever an earlier render left
            // in it.
            activity.videoExport(activity.stickerList, outputDir);
        } else if (msg.what == 292) {
            // Reuse the stickers rendered before.
            activity.videoExport(activity.stickerList, outputDir);
        } else if (msg.what == 291) {
            // Export without stickers.
            activity.videoExport(null, outputDir);
        }
        super.handleMessage(msg);
    }
}
