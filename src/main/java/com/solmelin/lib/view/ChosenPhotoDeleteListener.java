package com.solmelin.lib.view;

import android.view.View;

import com.solmelin.lib.service.LHHImageMediaItem;

final class ChosenPhotoDeleteListener implements View.OnClickListener {

    final LHHPhotoChooseBarView bar;
    final LHHImageMediaItem item;
    final View itemView;

    ChosenPhotoDeleteListener(LHHPhotoChooseBarView bar, LHHImageMediaItem item, View itemView) {
        this.bar = bar;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        bar.removeItem(item, itemView);
    }
}
