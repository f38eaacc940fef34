/*
 * Applies a chosen filter effect to the clip selected in MainActivity's list and redraws the
 * preview; cancelling removes the bottom views.
 */
package com.lanlario.solmelin.activity;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.gallery.MediaListAdapter;
import com.lanlario.solmelin.ui.FilterListener;

final class FilterCallback implements FilterListener {
    final MainActivity activity;

    FilterCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFilterSelected(FilterEffect filterEffect) {
        MainActivity.clearSaved(this.activity);
        // When the clip manager is null, nothing is applied or redrawn, though clearSaved has
        // already run above.
        if (this.activity.clipManager != null) {
            // Walks every clip index and assigns the filter only where the index equals the
            // adapter's selected position, so at most one clip changes. If the selected position
            // matches no index, none changes.
            for (int i = 0; i < this.activity.clipManager.getClipCount(); i++) {
                InputRes inputRes = this.activity.clipManager.getClipAt(i);
                if (inputRes != null && ((MediaListAdapter) this.activity.videoRecycler.getAdapter()).getSelectedPosition() == i) {
                    inputRes.filterRes = filterEffect;
                    MainActivity.clearSaved(this.activity);
                }
            }
            // The current position is passed back to seekTo after rendering, so the preview
            // stays at the same point.
            if (this.activity.previewView != null) {
                this.activity.previewView.renderFrame();
                this.activity.previewView.seekTo(this.activity.previewView.getCurrentPosition());
            }
        }
    }

    @Override
    public final void onCancelClick() {
        this.activity.removeBottomViews();
    }
}
