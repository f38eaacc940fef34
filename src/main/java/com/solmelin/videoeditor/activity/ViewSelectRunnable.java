/*
 * Posted by ViewSelectListener; opens the VIEW_SELECT bottom panel after overlayContainer has been
 * set.
 */
package com.solmelin.videoeditor.activity;

final class ViewSelectRunnable implements Runnable {
    final ViewSelectListener owner;

    ViewSelectRunnable(ViewSelectListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.activity.showBottomPanel(BottomType.VIEW_SELECT);
    }
}
