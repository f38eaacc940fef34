/*
 * Handles the magic effect panel. Selecting an effect logs an analytics event, stores the chosen
 * MagicBean on MagicActivity and turns on touch tracking with a ParticleTouchListener as the video
 * filter. Cancel and confirm both hide the edit buttons and turn tracking off. Cancel ends the
 * preview and clears the whole cover, while confirm cancels the edit and clears only the undone
 * cover.
 */
package com.lanlario.solmelin.activity;

import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

final class MagicSelectListener implements com.lanlario.solmelin.ui.MagicListener {
    final MagicActivity activity;

    MagicSelectListener(MagicActivity magicActivity) {
        activity = magicActivity;
    }

    @Override
    public final void onMagicSelected(MagicBean magicBean) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("onMagicViewClick", magicBean.getMagicName());
        // The event is "magic_use", with the effect name stored under the key "onMagicViewClick".
        MobclickAgent.onEvent(activity, "magic_use", hashMap);
        activity.saved = false;
        // The stored bean is what ParticleTouchListener builds each new ParticleTrack from.
        activity.magicBean = magicBean;
        if (activity.videoShowView != null) {
            activity.videoShowView.setTrackAllowed(true);
            activity.videoShowView.setVideoFilter(new ParticleTouchListener(this));
        }
    }

    @Override
    public final void onCancelClick() {
        activity.setEditButtonsVisibility(View.GONE);
        if (activity.videoShowView != null) {
            activity.videoShowView.setTrackAllowed(false);
            activity.videoShowView.finishPreview();
            activity.magicPreviewView.clearCover();
            // Here the panels close only when videoShowView exists, whereas onConfirmClick closes
            // them in every case.
            activity.clearPanels();
        }
    }

    @Override
    public final void onConfirmClick() {
        activity.setEditButtonsVisibility(View.GONE);
        if (activity.videoShowView != null) {
            activity.videoShowView.setTrackAllowed(false);
            activity.videoShowView.cancelEdit();
        }
        if (activity.magicPreviewView != null) {
            activity.magicPreviewView.clearUndoneCover();
        }
        activity.clearPanels();
    }
}
