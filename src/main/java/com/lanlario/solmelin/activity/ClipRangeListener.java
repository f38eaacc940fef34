/*
 * Applies a trimmed range to one clip of MainActivity once the user finishes dragging. It stores
 * the new start and end on the clip's InputRes and recomputes durations in the clip manager. It
 * then updates both time labels, restarts the preview at the clip's start and refreshes that
 * clip's list item. Cancelling removes the bottom views and hides the edit tool fragment.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.gallery.MediaListAdapter;
import com.lanlario.solmelin.ui.RangeCallback;

final class ClipRangeListener implements RangeCallback {
    final MainActivity activity;
    final InputRes res;
    final MediaListAdapter clipList;
    final int clipIndex;

    ClipRangeListener(MainActivity mainActivity, InputRes inputRes, MediaListAdapter adapter, int index) {
        this.activity = mainActivity;
        this.res = inputRes;
        this.clipList = adapter;
        this.clipIndex = index;
    }

    @Override
    public final void onRangeChanged(int startTime, int endTime, boolean finish) {
        // Only the final callback of a drag is acted on, and only when the range spans more than
        // 1000 ms; for example, 2000 to 2800 is ignored.
        if (finish && endTime - startTime > 1000) {
            MainActivity.clearSaved(this.activity);

            // The new range is stored before updateDuration so the total and clip start below are
            // computed from it.
            this.res.startTime = startTime;
            this.res.endTime = endTime;
            this.activity.clipManager.updateDuration();

            int totalTime = this.activity.clipManager.calcDuration();
            int clipStart = this.activity.clipManager.getClipStartTime(this.res);
            // A negative clip start is clamped to 0 before it is shown and used for seeking.
            if (clipStart < 0) {
                clipStart = 0;
            }
            // Milliseconds are shown as minutes:seconds; for example, 75000 gives 01:15.
            this.activity.titleText.setText(String.format("%02d:%02d", clipStart / 1000 / 60, clipStart / 1000 % 60));
            this.activity.durationText.setText(String.format("%02d:%02d", totalTime / 1000 / 60, totalTime / 1000 % 60));

            // The preview goes back to the whole sequence, with the new range.
            if (this.activity.previewView != null) {
                this.activity.previewView.setResource(null);
                this.activity.previewView.seekTo(clipStart);
            }

            LHHVideoMediaItem mediaItem = (LHHVideoMediaItem) this.clipList.getItem(this.clipIndex);
            if (mediaItem != null) {
                mediaItem.setDuration(endTime - startTime);
                this.clipList.notifyItemChanged(this.clipIndex);
            }
        }
    }

    @Override
    public final void onRangeCancelled() {
        this.activity.removeBottomViews();
        this.activity.getSupportFragmentManager().beginTransaction().hide(this.activity.editToolFragment).commit();
    }
}
