package com.lanlario.solmelin.activity;

import android.view.View;

final class ToolClickListener implements View.OnClickListener {
    final MainActivity activity;

    ToolClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.removeBottomViews();
        // stickerEntryManager is used without a null check; the panel opens only if type-1 entries
        // exist.
        if (activity.stickerEntryManager.count(1) > 0) {
            activity.showStickerView(1);
        }
    }
}
