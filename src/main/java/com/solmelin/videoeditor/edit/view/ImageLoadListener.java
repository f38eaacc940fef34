package com.solmelin.videoeditor.edit.view;

import com.solmelin.videoeditor.resouce.InputRes;

/**
 * Events of the clip strip's adapter: the selected position was set, or a cell needs its
 * thumbnail.
 */
public interface ImageLoadListener {
    void onPositionChanged(int position);
    void onResourceRequested(InputRes inputRes);
}
