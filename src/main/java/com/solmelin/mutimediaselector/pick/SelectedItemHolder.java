/*
 * Holds the views of one selected-item cell, found once by id. The constructor sizes the cell's
 * root to the adapter's itemSize and sends delete taps to the adapter's onClick.
 */
package com.solmelin.mutimediaselector.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.mutimediaselector.R;

final class SelectedItemHolder extends RecyclerView.ViewHolder {

    SelectedItemHolder(SelectedMediaAdapter adapter, View context) {
        super(context);
        this.adapter = adapter;
        View root = context.findViewById(R.id.rl_item);
        // itemSize must be set through setItemSize before any holder is created; while it is 0 the
        // cell gets zero width and height.
        root.getLayoutParams().height = adapter.itemSize;
        root.getLayoutParams().width = adapter.itemSize;
        thumbView = (ImageView) context.findViewById(R.id.iv_item);
        deleteView = context.findViewById(R.id.delete);
        durationView = (TextView) context.findViewById(R.id.time_textView);
        // The adapter learns which row to delete from the position stored in this view's tag
        // during binding.
        deleteView.setOnClickListener(adapter);
        videoIcon = (ImageView) context.findViewById(R.id.video_icon_imgView);
    }

    final SelectedMediaAdapter adapter;

    ImageView thumbView;
    View deleteView;
    TextView durationView;
    ImageView videoIcon;
}
