/*
 * Handles the delete button of one chosen item: a tap asks the bar to drop that item from its list
 * and its view from the strip.
 */
package com.solmelin.lib.view;

import android.view.View;

import com.solmelin.lib.media.LHHMediaItemRes;

final class ChosenItemDeleteListener implements View.OnClickListener {

    final MediaChooseBarView<?> bar;
    final LHHMediaItemRes item;
    final View itemView;

    ChosenItemDeleteListener(MediaChooseBarView<?> bar, LHHMediaItemRes item, View itemView) {
        this.bar = bar;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public final void onClick(View v) {
        bar.removeItem(item, itemView);
    }
}
