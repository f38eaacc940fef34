package com.lanlario.solmelin.activity;

import com.solmelin.videoeditor.resouce.InputRes;

/**
 * Pauses playback, then scales the slider offset against the first input's duration.
 */
final class MagicProgressListener implements com.lanlario.solmelin.ui.OffsetListener {
    final MagicActivity activity;

    MagicProgressListener(MagicActivity magicActivity) {
        activity = magicActivity;
    }

    @Override
    public final void onOffsetChanged(float offset) {
        if (activity.clipManager == null || activity.videoShowView == null) {
            return;
        }
        if (activity.videoShowView.isPlaying()) {
            activity.videoShowView.pause();
        }
        InputRes inputRes = activity.clipManager.getClipAt(0);
        if (inputRes == null) {
            return;
        }
        // Truncated to int; for example, offset 0.5 with duration 8000 passes 4000.
        activity.videoShowView.seekTo((int) (inputRes.duration * offset));
    }
}
