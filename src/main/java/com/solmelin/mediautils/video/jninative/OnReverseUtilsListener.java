/*
 * Callback that receives each percent value relayed by ReverseUtils.dealPercent.
 */
package com.solmelin.mediautils.video.jninative;

public interface OnReverseUtilsListener {
    void onReverseUtilsProcessing(int percent);
}
