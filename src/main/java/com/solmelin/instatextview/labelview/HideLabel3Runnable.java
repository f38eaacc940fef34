package com.solmelin.instatextview.labelview;

final class HideLabel3Runnable implements Runnable {

    final LHHEditLabelView3 view;

    HideLabel3Runnable(LHHEditLabelView3 view) {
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
