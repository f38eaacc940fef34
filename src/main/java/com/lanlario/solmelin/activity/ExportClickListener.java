/*
 * Starts a video export from the magic activity. It checks that clips exist and that the preview
 * lasts at least one second. When the project is unsaved or has no parameter set yet, it builds
 * one. It then sends message 290 to the activity handler after 50 ms when stickers must be
 * rendered, or 291 otherwise.
 */
package com.lanlario.solmelin.activity;

import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.R;

import org.cynefen.slideshow.activity.SlideshowSettings;

import java.io.File;
import java.util.ArrayList;

final class ExportClickListener implements View.OnClickListener {
    final MagicActivity activity;

    ExportClickListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.clipManager == null || activity.clipManager.getClipCount() <= 0) {
            Toast.makeText(activity, "No Input Video or Image!", Toast.LENGTH_LONG).show();
            return;
        }
        if (activity.videoShowView == null) {
            return;
        }
        activity.videoShowView.pause();
        // Without a video view nothing is exported; clips shorter than 1000 ms
        // are refused.
        if (activity.videoShowView.getDuration() < 1000) {
            Toast.makeText(activity, String.format(activity.getResources().getString(R.string.clips_at_least), new Object[]{Integer.valueOf(1)}), Toast.LENGTH_LONG).show();
            return;
        }
        // An existing parameter set is reused only when the project is saved. Otherwise it is
        // rebuilt from the view and overridden with fixed values: delay 4, frame rate 25, rotation
        // 0 and scale 1.
        if (!activity.saved || activity.convertParam == null) {
            activity.convertParam = activity.videoShowView.buildConvertParam();
            activity.convertParam.delayMs = 4;
            activity.convertParam.thumbPath = null;
            activity.convertParam.cropX = 0;
            String saveDir = MagicActivity.getOutputDirectory();
            if (saveDir == null || saveDir.length() <= 0) {
                Toast.makeText(activity, "no sdcard", Toast.LENGTH_LONG).show();
                return;
            }
            if (!new File(saveDir).exists()) {
                new File(saveDir).mkdirs();
            }
            // The output file name is the configured prefix, an underscore and the current time in
            // milliseconds, with an .mp4 extension, placed in the output directory.
            saveDir = new File(saveDir, SlideshowSettings.fileNamePrefix + "_" + System.currentTimeMillis() + ".mp4").getPath();
            activity.convertParam.sourcePath = null;
            // The full output path travels in the title field, while sourcePath is set to null.
            activity.convertParam.title = saveDir;
            ArrayList<InputRes> resList = new ArrayList<>();
            // updateDuration() runs before the list is read; null entries are left out.
            activity.clipManager.updateDuration();
            for (InputRes res : activity.clipManager.getClips()) {
                if (res != null) {
                    resList.add(res);
                }
            }
            activity.convertParam.inputResources = resList;
            activity.convertParam.effects = null;
            activity.convertParam.quality = SlideshowSettings.videoQuality;
            activity.convertParam.frameRate = 25;
            activity.convertParam.rotation = 0;
            activity.convertParam.scale = 1;
        }
        // Stickers are rendered only when the view holds at least one sticker and the project is
        // unsaved. A saved project goes straight to message 291.
        if (activity.videoShowView.getStickerCount() <= 0 || activity.saved) {
            activity.handler.sendEmptyMessageDelayed(291, 50);
        } else {
            activity.handler.sendEmptyMessageDelayed(290, 50);
        }
    }
}
