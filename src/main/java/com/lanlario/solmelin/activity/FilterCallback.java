package com.lanlario.solmelin.activity;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.videoeditor.resouce.InputRes;
import com.lanlario.solmelin.ui.FilterListener;

/**
 * Applies the chosen filter to every selected input and redraws the preview.
 */
final class FilterCallback implements FilterListener {
    final MainActivity activity;

    FilterCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFilterSelected(FilterEffect filterEffect) {
        this.activity.bindPreviewInput();
        if (this.activity.inputList != null) {
            // Null and unselected entries keep their filter; the input is rebound after each
            // change.
            for (int i = 0; i < this.activity.inputList.size(); i++) {
                InputRes inputRes = this.activity.inputList.get(i);
                if (inputRes != null && this.activity.inputList.isSelected(inputRes)) {
                    inputRes.filterRes = filterEffect;
                    this.activity.bindPreviewInput();
                }
            }
            // The current position is passed back to setVolume after rendering, so the preview
            // stays at the same point.
            if (this.activity.previewView != null) {
                this.activity.previewView.renderFrame();
                this.activity.previewView.setVolume(this.activity.previewView.getCurrentPosition());
            }
        }
    }

    @Override
    public final void onCancelClick() {
        this.activity.clearBottomPanels();
    }
}
