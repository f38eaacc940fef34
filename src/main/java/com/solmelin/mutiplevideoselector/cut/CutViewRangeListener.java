/*
 * Forwards each range change from the seek bar to MV_VideoCutView.applyRange. When the touch has
 * ended, it also hides both time labels.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.view.View;

final class CutViewRangeListener implements CutRangeListener {
    final MV_VideoCutView cutView;

    CutViewRangeListener(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final void onRangeChanged(int left, int right, boolean finish) {
        cutView.applyRange(left, right, finish);
        if (finish) {
            cutView.leftTimeText.setVisibility(View.INVISIBLE);
    cutView.rightTimeText.setVisibility(View.INVISIBLE);
        }
    }
}
