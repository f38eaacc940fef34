package com.solmelin.lib.video.view;

import android.view.View;

import com.solmelin.lib.video.service.LHHVideoMediaItem;

final class ChosenDeleteClickListener implements View.OnClickListener {

    final VideoChooseBarView bar;
    final LHHVideoMediaItem item;
    final View itemView;

    ChosenDeleteClickListener(VideoChooseBarView bar, LHHVideoMediaItem item, View itemView) {
        this.bar = bar;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        bar.removeItem(item, itemView);
    }
}
