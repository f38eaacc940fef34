package com.solmelin.lib.view;

import com.solmelin.lib.service.LHHImageMediaItem;

/**
 * The host of an LHHPhotoChooseBarView: onImageChosen adds a picture to the bar, and
 * onSelectionChanged is told when the bar's pictures change.
 */
public interface PhotoChooseBarListener {
    void onImageChosen(LHHImageMediaItem bmImageItem);

    void onSelectionChanged();
}
