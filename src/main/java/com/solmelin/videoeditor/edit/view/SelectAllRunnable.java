/*
 * Posted when the select button is first turned on. It marks the view as multi-select but not
 * all-selected and lets the adapter add taps to the selection, without selecting anything yet.
 * Then it shows the sel_all label.
 */
package com.solmelin.videoeditor.edit.view;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SelectAllRunnable implements Runnable {
    final ImageListViewSelectClickListener toggleListener;

    SelectAllRunnable(ImageListViewSelectClickListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public final void run() {
        toggleListener.listView.allSelected = false;
        toggleListener.listView.multiSelect = true;
        if (toggleListener.listView.adapter != null) {
            toggleListener.listView.adapter.setMultiSelect(true);
        }
        if (toggleListener.listView.selectTextView != null) {
            toggleListener.listView.selectTextView.setText(toggleListener.listView.context.getText(R.string.sel_all));
        }
    }
}
