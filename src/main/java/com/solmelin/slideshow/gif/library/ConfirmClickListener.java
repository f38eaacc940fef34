/*
 * Forwards a tap on the confirm button to the fragment's selection listener as onConfirm, and does
 * nothing while no listener is set.
 */
package com.solmelin.slideshow.gif.library;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {
    final GifLibraryFragment fragment;

    ConfirmClickListener(GifLibraryFragment frag) {
        fragment = frag;
    }

    @Override
    public final void onClick(View view) {
        if (fragment.listener != null) {
            fragment.listener.onConfirm();
        }
    }
}
