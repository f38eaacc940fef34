/*
 * Posted when the select button leaves the all-selected state. It turns the adapter's multi-select
 * off, empties its selection and refreshes it, then sets the button label to the muti_sel string.
 * The view's flags were already reset before posting.
 */
package com.solmelin.videoeditor.edit.view;

import org.cynefen.musicvideo.slideshowtemp.R;

final class MultiSelectRunnable implements Runnable {
    final ImageListViewSelectClickListener toggleListener;

    MultiSelectRunnable(ImageListViewSelectClickListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public final void run() {
        if (toggleListener.listView.adapter != null) {
            toggleListener.listView.adapter.setMultiSelect(false);
            toggleListener.listView.adapter.clearSelection();
            toggleListener.listView.adapter.notifyDataSetChanged();
        }
        if (toggleListener.listView.selectTextView != null) {
            toggleListener.listView.selectTextView.setText(toggleListener.listView.context.getText(R.string.muti_sel));
        }
    }
}
