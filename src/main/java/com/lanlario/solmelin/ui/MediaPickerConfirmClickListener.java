/*
 * Hands the fragment's selectedResults list itself, not a copy, to onMediaConfirmed, so later adds
 * or removes in the fragment change what the receiver holds.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

final class MediaPickerConfirmClickListener implements View.OnClickListener {
    final MediaPickerFragment owner;

    MediaPickerConfirmClickListener(MediaPickerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.owner.listener != null) {
            this.owner.listener.onMediaConfirmed(this.owner.selectedResults);
        }
    }
}
