package com.solmelin.lib.video.view;

import com.solmelin.lib.view.ChooseBarListener;

/**
 * Told when the videos held by a VideoChooseBarView change.
 */
public interface VideoChooseListener extends ChooseBarListener {
}
