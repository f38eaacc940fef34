/*
 * Deferred task that replaces a layout's parameters with frame parameters whose width was fixed
 * when the task was built.
 */
package com.solmelin.instatextview.textview;

import android.widget.FrameLayout;

final class LayoutParamsUpdater
        implements Runnable {
    
    final LHHConstRelativeLayout layout;
    
    final int width;
    
    LayoutParamsUpdater(final LHHConstRelativeLayout layout,
        final int w) {
        this.layout = layout;
        width = w;
    }
    
    public final void run() {
        // The height is read from layoutHeight when the task runs, not when it was constructed.
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
            width, layout.layoutHeight);
        layout.setLayoutParams(lp);
    }
}
