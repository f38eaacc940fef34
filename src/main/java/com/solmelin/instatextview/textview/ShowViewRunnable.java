package com.solmelin.instatextview.textview;

import android.view.View;

final class ShowViewRunnable
        implements Runnable {

    final LHHInstaTextView3 view;

    ShowViewRunnable(final LHHInstaTextView3 view) {
        this.view = view;
    }

    /**
     * If setState throws, the view is not shown and the exception is dropped.
     */
    public final void run() {
        if (view.textStickerView != null) {
            try {
                view.editLayout.setState(View.INVISIBLE);
                view.textStickerView.setVisibility(View.VISIBLE);
            } catch (final Exception ignore) {
                
            }
        }
    }
}
