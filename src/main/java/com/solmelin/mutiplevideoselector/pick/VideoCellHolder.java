/*
 * Keeps a grid cell's thumbnail and duration views, looked up once when the cell is created, so
 * each bind skips searching the view tree.
 */
package com.solmelin.mutiplevideoselector.pick;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solmelin.mutiplevideoselector.R;

final class VideoCellHolder extends RecyclerView.ViewHolder {

    final ImageView thumbnail;
    final TextView durationView;

    VideoCellHolder(View view) {
        super(view);
        thumbnail = (ImageView) view.findViewById(R.id.iv_item);
        durationView = (TextView) view.findViewById(R.id.time_textView);
    }
}
