/*
 * Keeps a CutRangeView's positions, time labels and listener in step with its double seek bar.
 * Each change turns the thumb ratios into positions by multiplying them by maxValue. It then
 * updates the left, right and duration texts and reports to the cut listener.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.view.View;

import org.zenritec.onlinemusiclibrary.music.DoubleSeekBar2;
import org.zenritec.onlinemusiclibrary.music.OnRangeChangedListener;

final class CutRangeChangeListener implements OnRangeChangedListener {
    final CutRangeView cutView;

    CutRangeChangeListener(CutRangeView cutView) {
        this.cutView = cutView;
    }

    @Override
    public final void onRangeChanged(DoubleSeekBar2 seekBar, float leftRatio, float rightRatio, boolean fromUser) {
        int oldStart = cutView.startPos;
        int oldEnd = cutView.endPos;
        // Ratios scale maxValue; with maxValue 8000, ratios 0.25 and 0.75 give startPos 2000,
        // endPos 6000 and a duration label for 4000.
        cutView.startPos = (int) (cutView.maxValue * leftRatio);
        cutView.leftTimeText.setVisibility(View.VISIBLE);
        cutView.leftTimeText.setText(cutView.formatTime((int) (cutView.maxValue * leftRatio), false));
        cutView.endPos = (int) (cutView.maxValue * rightRatio);
        cutView.rightTimeText.setVisibility(View.VISIBLE);
        cutView.rightTimeText.setText(cutView.formatTime((int) (cutView.maxValue * rightRatio), false));
        cutView.centerTimeText.setText(cutView.formatTime((int) ((rightRatio - leftRatio) * cutView.maxValue), true));
        if (cutView.cutListener != null) {
            // The old positions are read before the update so this test can tell what moved. A
            // non-user change with an unchanged start, where the end moved or no change is marked,
            // reports the end time and clears changing. Every other change marks changing and
            // reports the start time.
            if (!fromUser && oldStart == cutView.startPos && (oldStart != cutView.startPos || oldEnd != cutView.endPos || !cutView.changing)) {
                cutView.changing = false;
                cutView.cutListener.onCutChanged((int) (cutView.maxValue * rightRatio), cutView.startPos, cutView.endPos);
            } else {
                cutView.changing = true;
                cutView.cutListener.onCutChanged((int) (cutView.maxValue * leftRatio), (int) (cutView.maxValue * leftRatio), (int) (cutView.maxValue * rightRatio));
            }
        }
        // For user-driven changes, the side labels shown above are hidden again, leaving only the
        // duration text.
        if (fromUser) {
            cutView.leftTimeText.setVisibility(View.INVISIBLE);
            cutView.rightTimeText.setVisibility(View.INVISIBLE);
        }
    }
}
