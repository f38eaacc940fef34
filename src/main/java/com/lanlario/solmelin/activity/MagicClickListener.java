/*
 * On click, saves a draft of the video preview and clears the preview strip's undone cover. It
 * does nothing unless magicFingerManager, videoShowView and magicPreviewView are all set.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

final class MagicClickListener implements android.view.View.OnClickListener {
    final MagicActivity activity;

    MagicClickListener(MagicActivity magicActivity) {
        activity = magicActivity;
    }

    @Override
    public final void onClick(View v) {
        if (activity.magicFingerManager == null || activity.videoShowView == null || activity.magicPreviewView == null) {
            return;
        }
        activity.videoShowView.saveDraft();
        activity.magicPreviewView.clearUndoneCover();
    }
}
