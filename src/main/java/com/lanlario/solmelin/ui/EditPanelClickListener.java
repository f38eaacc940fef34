/*
 * One listener instance serves the four buttons that EditPanelFragment wires in onCreateView. Each
 * click reads the fragment's actionListener afresh, so a listener set after the view was built
 * still hears taps, and taps made while none is set are dropped.
 */
package com.lanlario.solmelin.ui;

import android.view.View;

import com.lanlario.solmelin.R;

/**
 * Hands the edit panel's flip, rotate and back buttons to its action listener.
 */
final class EditPanelClickListener implements View.OnClickListener {
    final EditPanelFragment fragment;

    EditPanelClickListener(EditPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        EditActionListener listener = fragment.actionListener;
        if (listener == null) {
            return;
        }
        // An id outside these four calls nothing.
        int id = view.getId();
        if (id == R.id.edit_flip_h) {
            listener.onEditFlipHClick(view);
        } else if (id == R.id.edit_flip_v) {
            listener.onEditFlipVClick(view);
        } else if (id == R.id.edit_rotate) {
            listener.onEditRotateClick(view);
        } else if (id == R.id.edit_back) {
            listener.onEditBackClick(view);
        }
    }
}
