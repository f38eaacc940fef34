/*
 * Posted when the ImageListView2 select button is pressed while on but not all-selected. It sets
 * allSelected and multiSelect, switches the adapter to multi-select, replaces its selection with
 * every clip and refreshes, then shows the single_sel label; the next press clears everything.
 */
package com.solmelin.videoeditor.edit.view;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SingleSelectRunnable2 implements Runnable {
    final ImageListView2SelectClickListener toggleListener;

    SingleSelectRunnable2(ImageListView2SelectClickListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public final void run() {
        toggleListener.listView2.allSelected = true;
        toggleListener.listView2.multiSelect = true;
        if (toggleListener.listView2.adapter != null) {
            toggleListener.listView2.adapter.setMultiSelect(true);
            toggleListener.listView2.adapter.selectAll();
            toggleListener.listView2.adapter.notifyDataSetChanged();
        }
        if (toggleListener.listView2.selectTextView != null) {
            toggleListener.listView2.selectTextView.setText(toggleListener.listView2.context.getText(R.string.single_sel));
        }
    }
}
