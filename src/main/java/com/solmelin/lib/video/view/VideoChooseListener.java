package com.solmelin.lib.video.view;

/**
 * Told when the videos held by a VideoChooseBarView change.
 */
public interface VideoChooseListener {
    void onSelectionChanged();
}
