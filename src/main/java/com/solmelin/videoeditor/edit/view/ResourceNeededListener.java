/*
 * The adapter calls this with a clip whose thumbnail is missing from the cache.
 */
package com.solmelin.videoeditor.edit.view;

import com.solmelin.videoeditor.resouce.InputRes;

public interface ResourceNeededListener {
    void onResourceNeeded(InputRes inputRes);
}
