package com.solmelin.instatextview.textview;

final class ShowViewRunnable
        implements Runnable {

    final LHHInstaTextView3 view;

    ShowViewRunnable(final LHHInstaTextView3 view) {
        this.view = view;
    }

    /**
     * setVisibility(0) is View.VISIBLE. If setState throws, the view is not shown and the
     * exception is dropped.
     */
    public final void run() {
        if (view.textStickerView != null) {
            try {
                view.editLayout.setState(4);
                view.textStickerView.setVisibility(0);
            } catch (final Exception ignore) {
                
            }
        }
    }
}
