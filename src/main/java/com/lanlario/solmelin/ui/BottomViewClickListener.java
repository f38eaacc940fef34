/*
 * Passes a click on the view it is set on to the cancel callback of the owning bottom view's
 * listener, and ignores the click when no listener is set.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

final class BottomViewClickListener implements View.OnClickListener {
    final BaseBottomView bottomView;

    BottomViewClickListener(BaseBottomView bottomView) {
        this.bottomView = bottomView;
    }

    @Override
    public final void onClick(View view) {
        if (bottomView.listener != null) {
            bottomView.listener.onCancelClick();
        }
    }
}
