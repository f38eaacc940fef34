package org.cynefen.slideshow.activity;

import android.view.View;

/**
 * Base click listener that forwards a click to onThrottledClick at most once per 1000 ms.
 */
abstract class ThrottledClickListener implements View.OnClickListener {
    private final int intervalMs = 1000;
    private boolean firstClick = true;
    /**
     * The clock starts at construction, so a click within the first second is dropped. For
     * example, a listener created at 0 ms with clicks at 500 and 1200 ms gives one call, at 1200.
     */
    private long lastClickTime = System.currentTimeMillis();

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        if (firstClick) {
            if (currentClickTime - lastClickTime >= intervalMs) {
                lastClickTime = currentClickTime;
                onThrottledClick();
            }
            firstClick = false;
            return;
        }
        if (currentClickTime - lastClickTime >= intervalMs) {
            lastClickTime = currentClickTime;
            onThrottledClick();
        }
    }

    public abstract void onThrottledClick();
}
