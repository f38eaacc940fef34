package com.solmelin.instatextview.labelview;

final class HideLabelRunnable implements Runnable {

    final LHHEditLabelView view;

    HideLabelRunnable(LHHEditLabelView view) {
        this.view = view;
    }

    /**
     * The keyboard closed on the label editor with no label list behind it: label mode ends.
     */
    @Override
    public final void run() {
        view.instaTextView.finishLabelEdit();
    }
}
