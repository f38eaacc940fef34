/*
 * Handles the filter panel's callbacks for the editor activity. Applying a filter sets it on each
 * listed item the clip manager still holds and marks the project edited. It then refreshes the
 * player's filters, seeks to the first item's start and schedules a grid redraw a second later.
 * Cancel and confirm both clear the panel flag and close the filter panel in the same way.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.edit.view.filter.FilterPanelCallback;
import com.solmelin.videoeditor.resouce.InputRes;

import java.util.List;

final class ImageListEditListener implements FilterPanelCallback {
    final VideoEditorActivity activity;

    ImageListEditListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onApplyFilter(List<InputRes> list, FilterEffect filterEffect) {
        if (list != null && list.size() > 0) {
            this.activity.playButton.setVisibility(View.VISIBLE);
            if (this.activity.resManager != null && list != null) {
                for (InputRes inputRes : list) {
                    // Items that are null or no longer held by the clip manager are skipped.
                    // recordEdit runs once per matched item, not once per call.
                    if (inputRes != null && this.activity.resManager.containsClip(inputRes)) {
                        inputRes.filterRes = filterEffect;
                        VideoEditorActivity.recordEdit(this.activity);
                    }
                }
                if (this.activity.videoPlayer != null && list.size() > 0) {
                    InputRes firstRes = list.get(0);
                    if (firstRes != null) {
                        // After refreshFilters the player seeks to where the first listed item
                        // starts on the timeline, and the grid redraw waits 1000 ms in
                        // GridRefreshDelayedTask.
                        int startTime = this.activity.resManager.getClipStartTime(firstRes);
                        this.activity.videoPlayer.refreshFilters();
                        this.activity.videoPlayer.seekTo(startTime);
                        this.activity.handler.postDelayed(new GridRefreshDelayedTask(this), 1000L);
                    }
                }
            }
        }
    }

    @Override
    public final void onCancel() {
        this.activity.isPanelShown = false;
        if (this.activity.filterPanel != null) {
            VideoEditorActivity.closeFilterPanel(this.activity);
        }
    }

    @Override
    public final void onConfirm() {
        this.activity.isPanelShown = false;
        if (this.activity.filterPanel != null) {
            VideoEditorActivity.closeFilterPanel(this.activity);
        }
    }
}
