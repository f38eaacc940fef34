/*
 * Posted when the ImageListView2 select button leaves the all-selected state. It turns the
 * adapter's multi-select off, empties its selection and refreshes it, then sets the label to the
 * muti_sel string; the view's flags were reset before posting.
 */
package com.solmelin.videoeditor.edit.view;

import org.cynefen.musicvideo.slideshowtemp.R;

final class MultiSelectRunnable2 implements Runnable {
    final ImageListView2SelectClickListener toggleListener;

    MultiSelectRunnable2(ImageListView2SelectClickListener listener) {
        this.toggleListener = listener;
    }

    @Override
    public final void run() {
        if (toggleListener.listView2.adapter != null) {
            toggleListener.listView2.adapter.setMultiSelect(false);
            toggleListener.listView2.adapter.clearSelection();
            toggleListener.listView2.adapter.notifyDataSetChanged();
        }
        if (toggleListener.listView2.selectTextView != null) {
            toggleListener.listView2.selectTextView.setText(toggleListener.listView2.context.getText(R.string.muti_sel));
        }
    }
}
