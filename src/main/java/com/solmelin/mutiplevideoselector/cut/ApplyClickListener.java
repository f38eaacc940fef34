/*
 * Writes the chosen cut range into the current item when apply is pressed, then reports that item
 * to cutListener. Percents are turned into milliseconds of totalMs. The item is changed and
 * reported only when a listener is set, and a null currentItem is still passed to onCutCompleted.
 * The view is reset in every case.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.view.View;

final class ApplyClickListener implements View.OnClickListener {
    final MV_VideoCutView cutView;

    ApplyClickListener(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final void onClick(View v) {
        if (cutView.cutListener != null) {
            if (cutView.currentItem != null) {
                // The full 0–100 range is stored as not cut and spans 0 to totalMs.
                if (cutView.leftPercent == 0 && cutView.rightPercent == 100) {
                    cutView.currentItem.setCutRange(false, 0L, cutView.totalMs);
                } else {
                    // Percent is scaled by totalMs and truncated. For example, 25 with totalMs
                    // 8000 gives 2000.
                    int leftMs = (int) (cutView.leftPercent / 100.0F * cutView.totalMs);
                    int rightMs = (int) (cutView.rightPercent / 100.0F * cutView.totalMs);
                    // resetRightPercent runs only after rightMs has been computed, so the stored
                    // end is still based on 100.
                    if (cutView.rightPercent == 100) {
                        cutView.resetRightPercent();
                    }

                    cutView.currentItem.setCutRange(true, leftMs, rightMs);
                }
            }

            cutView.cutListener.onCutCompleted(cutView.currentItem);
        }

        cutView.reset();
    }
}
