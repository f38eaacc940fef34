/*
 * Posted when the ImageListView2 select button is first turned on. It marks the view as
 * multi-select but not all-selected, lets the adapter add taps to the selection without selecting
 * anything, and shows the sel_all label.
 */
package com.solmelin.videoeditor.edit.view;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SelectAllRunnable2 implements Runnable {
    final ImageListView2SelectClickListener toggleListener;

    SelectAllRunnable2(ImageListView2SelectClickListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public final void run() {
        toggleListener.listView2.allSelected = false;
        toggleListener.listView2.multiSelect = true;
        if (toggleListener.listView2.adapter != null) {
            toggleListener.listView2.adapter.setMultiSelect(true);
        }
        if (toggleListener.listView2.selectTextView != null) {
            toggleListener.listView2.selectTextView.setText(toggleListener.listView2.context.getText(R.string.sel_all));
        }
    }
}
