/*
 * Copies the ColorCoverView's measured size into its width and height fields; both are only
 * meaningful once the view has been measured.
 */
package com.lanlario.solmelin.ui;

final class CoverMeasureRunnable implements Runnable {
    final ColorCoverView owner;

    CoverMeasureRunnable(ColorCoverView view) {
        this.owner = view;
    }

    @Override
    public final void run() {
        this.owner.width = this.owner.getMeasuredWidth();
        this.owner.height = this.owner.getMeasuredHeight();
    }
}
