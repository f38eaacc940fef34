package com.lanlario.solmelin.activity;

import android.view.View;
import android.widget.Toast;

import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.slideshow.activity.SlideshowSettings;

import java.io.File;
import java.util.ArrayList;

/**
 * Builds the export parameters and schedules the export through the activity's UI handler.
 */
final class ExportClickListener implements View.OnClickListener {
    final MagicActivity activity;

    ExportClickListener(MagicActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Export needs at least one input; a null or empty manager shows a toast and stops.
        if (activity.resourceManager == null || activity.resourceManager.getCount() <= 0) {
            Toast.makeText(activity, "No Input Video or Image!", 1).show();
            return;
        }
        if (activity.videoView != null) {
            activity.videoView.pause();
        }
        // videoView is used here without a check, so it must be set; clips shorter than 1000 ms
        // are refused.
        if (activity.videoView.getDuration() < 1000) {
            Toast.makeText(activity, String.format(activity.getResources().getString(2131690045), new Object[]{Integer.valueOf(1)}), 1).show();
            return;
        }
        // Parameters are rebuilt unless the project is saved and already has them, so a saved
        // project keeps its earlier output path.
        if (!activity.isSaved || activity.convertParam == null) {
            activity.convertParam = activity.videoView.buildConvertParam();
            activity.convertParam.exportType = 4;
            activity.convertParam.audioPath = null;
            activity.convertParam.audioOffset = 0;
            String saveDir = MagicActivity.access$3900();
            if (saveDir == null || saveDir.length() <= 0) {
                Toast.makeText(activity, "no sdcard", 1).show();
                return;
            }
            if (!new File(saveDir).exists()) {
                new File(saveDir).mkdirs();
            }
            // A millisecond timestamp keeps names distinct, for example prefix_<millis>.mp4.
            saveDir = new File(saveDir, SlideshowSettings.fileNamePrefix + "_" + System.currentTimeMillis() + ".mp4").getPath();
            activity.convertParam.coverPath = null;
            activity.convertParam.outputPath = saveDir;
            ArrayList<InputRes> resList = new ArrayList<>();
            // update() runs before the list is read; null entries are left out.
            activity.resourceManager.update();
            for (InputRes res : activity.resourceManager.getInputResList()) {
                if (res != null) {
                    resList.add(res);
                }
            }
            activity.convertParam.inputResList = resList;
            activity.convertParam.effectList = null;
            activity.convertParam.videoQuality = SlideshowSettings.videoQuality;
            activity.convertParam.frameRate = 25;
            activity.convertParam.rotation = 0;
            activity.convertParam.scale = 1;
        }
        // No stickers, or a saved project, sends 291; otherwise 290 renders the stickers first.
        // Both are posted 50 ms later.
        if (activity.videoView.getStickerCount() <= 0 || activity.isSaved) {
            activity.uiHandler.sendEmptyMessageDelayed(291, 50);
        } else {
            activity.uiHandler.sendEmptyMessageDelayed(290, 50);
        }
    }
}
