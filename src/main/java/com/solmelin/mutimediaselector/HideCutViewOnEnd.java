/*
 * Runnable that VideoCutCallback.onVideoCutDone posts with runOnUiThread; it hides the activity's
 * cut view with GONE when that view exists.
 */
package com.solmelin.mutimediaselector;

import android.view.View;

final class HideCutViewOnEnd implements Runnable {

    private final VideoCutCallback listener;
    HideCutViewOnEnd(VideoCutCallback listener) {
        this.listener = listener;
    }    @Override
    public final void run() {
        if (((MultiVideoImageSelectorActivity) listener.activity).videoCutView != null) {
            ((MultiVideoImageSelectorActivity) listener.activity).videoCutView.setVisibility(View.GONE);
        }
    }
}
