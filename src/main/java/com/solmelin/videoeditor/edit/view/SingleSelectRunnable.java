/*
 * Posted when the button is pressed while already on but not all-selected. It sets allSelected and
 * multiSelect, switches the adapter to multi-select, replaces its selection with every clip and
 * refreshes it. It then shows the single_sel label; the next press clears everything.
 */
package com.solmelin.videoeditor.edit.view;

import org.cynefen.musicvideo.slideshowtemp.R;

final class SingleSelectRunnable implements Runnable {
    final ImageListViewSelectClickListener toggleListener;

    SingleSelectRunnable(ImageListViewSelectClickListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public final void run() {
        toggleListener.listView.allSelected = true;
        toggleListener.listView.multiSelect = true;
        if (toggleListener.listView.adapter != null) {
            toggleListener.listView.adapter.setMultiSelect(true);
            toggleListener.listView.adapter.selectAll();
            toggleListener.listView.adapter.notifyDataSetChanged();
        }
        if (toggleListener.listView.selectTextView != null) {
            toggleListener.listView.selectTextView.setText(toggleListener.listView.context.getText(R.string.single_sel));
        }
    }
}
