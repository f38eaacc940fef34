/*
 * Handles a confirm click by calling the no-argument onCutCompleted when cutListener is set,
 * without writing any range to an item. The view is then reset in every case.
 */
package com.solmelin.mutiplevideoselector.cut;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final MV_VideoCutView cutView;

    ConfirmClickListener(MV_VideoCutView view) {
        cutView = view;
    }

    @Override
    public final void onClick(View v) {
        if (cutView.cutListener != null) {
            cutView.cutListener.onCutCompleted();
        }
        cutView.reset();
    }
}
