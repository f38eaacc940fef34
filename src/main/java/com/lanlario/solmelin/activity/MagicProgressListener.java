package com.lanlario.solmelin.activity;

import com.solmelin.videoeditor.resouce.InputRes;

/**
 * Pauses playback, then scales the slider offset against the first input's offsetMs.
 */
final class MagicProgressListener implements com.lanlario.solmelin.ui.OffsetListener {
    final MagicActivity activity;

    MagicProgressListener(MagicActivity magicActivity) {
        activity = magicActivity;
    }

    @Override
    public final void onOffsetChanged(float offset) {
        if (activity.resourceManager == null || activity.videoView == null) {
            return;
        }
        if (activity.videoView.isPlaying()) {
            activity.videoView.pause();
        }
        InputRes inputRes = activity.resourceManager.getInputRes(0);
        if (inputRes == null) {
            return;
        }
        // Truncated to int; for example, offset 0.5 with offsetMs 8000 passes 4000.
        activity.videoView.setVolume((int) (inputRes.offsetMs * offset));
    }
}
