/*
 * Runnable that VideoCutCallback.onVideoCutUpdate posts on the UI thread after any selection is
 * added; it hides the cut view with GONE.
 */
package com.solmelin.mutimediaselector;

import android.view.View;

final class HideCutViewOnUpdate implements Runnable {

    private final VideoCutCallback listener;
    HideCutViewOnUpdate(VideoCutCallback listener) {
        this.listener = listener;
    }    @Override
    public final void run() {
        if (((MultiVideoImageSelectorActivity) listener.activity).videoCutView != null) {
            ((MultiVideoImageSelectorActivity) listener.activity).videoCutView.setVisibility(View.GONE);
        }
    }
}
