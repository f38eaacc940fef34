/*
 * Callback that CutRangeView uses to report a time point plus the range's new start and end.
 */
package com.solmelin.videoeditor.edit.view.edit;

public interface CutListener {
    void onCutChanged(int timeMs, int start, int end);
}
