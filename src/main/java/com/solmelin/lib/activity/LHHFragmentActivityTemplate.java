package com.solmelin.lib.activity;

import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Base of the library's screens. setupActivity, called once the content view is set, lays a
 * process overlay (a spinner over a dimmed screen that takes all touches) over the content;
 * showProcessDialog and dismissProcessDialog show and hide it, from any thread.
 */
public class LHHFragmentActivityTemplate extends FragmentActivity {

    private FrameLayout processOverlay;

    protected void setupActivity() {
        if (processOverlay != null) {
            return;
        }
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        processOverlay = new FrameLayout(this);
        processOverlay.setBackgroundColor(0x66000000);
        processOverlay.setClickable(true);
        processOverlay.setVisibility(View.GONE);
        processOverlay.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.addView(processOverlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showProcessDialog() {
        runOnUiThread(new ProcessOverlayRunnable(this, true));
    }

    public void dismissProcessDialog() {
        runOnUiThread(new ProcessOverlayRunnable(this, false));
    }

    final void setProcessVisible(boolean visible) {
        if (visible) {
            setupActivity();
        }
        if (processOverlay != null) {
            processOverlay.bringToFront();
            processOverlay.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
