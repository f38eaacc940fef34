/*
 * Applies a trim range chosen for one clip. A final range longer than one second is written into
 * the clip's InputRes, and the clip manager's duration is refreshed. The time labels are updated,
 * the preview reloads the clip and seeks to its start, and the list item at index gets the new
 * length. Intermediate ranges and ranges of 1000 ms or less are ignored, and cancelling closes the
 * panels.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.gallery.ResourceListAdapter;

final class TrimRangeListener implements com.lanlario.solmelin.ui.RangeCallback {
    final MagicActivity activity;

    final InputRes inputRes;

    final ResourceListAdapter clipAdapter;

    final int index;

    TrimRangeListener(MagicActivity magicActivity, InputRes inputRes, ResourceListAdapter resourceListAdapter, int index) {
        activity = magicActivity;
        this.inputRes = inputRes;
        clipAdapter = resourceListAdapter;
        this.index = index;
    }

    @Override
    public final void onRangeChanged(int startTime, int endTime, boolean isFinal) {
        // Exactly 1000 ms is rejected: 2000 to 3000 does nothing, while 2000 to 3001 is applied.
        if (isFinal && (endTime - startTime) > 1000) {
            activity.saved = false;
            inputRes.startTime = startTime;
            inputRes.endTime = endTime;
            activity.clipManager.updateDuration();
            int totalTime = activity.clipManager.calcDuration();
            int position = activity.clipManager.getClipStartTime(inputRes);
            // A negative start from getClipStartTime is clamped to 0 before it is shown and seeked
            // to.
            if (position < 0) {
                position = 0;
            }
            activity.currentTimeText.setText(String.format("%02d:%02d", position / 1000 / 60, (position / 1000) % 60));
            // The total uses the duration recalculated by updateDuration just above, so it already
            // reflects the new trim.
            activity.totalTimeText.setText(String.format("%02d:%02d", totalTime / 1000 / 60, (totalTime / 1000) % 60));
            if (activity.videoShowView != null) {
                activity.videoShowView.setResource(inputRes);
                activity.videoShowView.seekTo(position);
            }
            ((LHHVideoMediaItem) clipAdapter.getItem(index)).setDuration(endTime - startTime);
            clipAdapter.moveItem(index, endTime - startTime);
        }
    }

    @Override
    public final void onRangeCancelled() {
        activity.clearPanels();
    }
}
