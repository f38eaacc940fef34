/*
 * Keeps one lazily built overlay, a clickable frame with a centred ProgressBar, over
 * android.R.id.content; showLoading and hideLoading reach it on the UI thread through
 * runOnUiThread.
 */
package com.solmelin.libmusic.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Base of the library screens: showLoading lays a spinner over the content until hideLoading.
 * Both may be called from any thread; hideLoading without a loading shown does nothing.
 */
public class BaseActivity extends AppCompatActivity {

    private FrameLayout loadingView;

    public void showLoading() {
        runOnUiThread(new LoadingRunnable(this, true));
    }

    public void hideLoading() {
        runOnUiThread(new LoadingRunnable(this, false));
    }

    /**
     * Builds the overlay on the first show; after that it only toggles its visibility.
     */
    final void setLoadingVisible(boolean visible) {
        if (loadingView == null) {
            if (!visible) {
                return;
            }
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            // Returns without an overlay when the window has no content frame yet, so a later show
            // tries again.
            if (content == null) {
                return;
            }
            loadingView = new FrameLayout(this);
            // Clickable so that taps on the overlay do not reach the views beneath it.
            loadingView.setClickable(true);
            loadingView.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            content.addView(loadingView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // Raised on each call so it stays above views added to the content after it was made.
        loadingView.bringToFront();
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
