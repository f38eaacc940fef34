package com.solmelin.videoeditor.activity;

import android.view.View;

/**
 * A button of the edit menu: reports its EditMenuItems value to the menu listener.
 */
final class MenuItemClickListener implements View.OnClickListener {
    final VideoEditorActivity activity;
    final int item;

    MenuItemClickListener(VideoEditorActivity activity, int item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        activity.selectedButton = view;
        new EditMenuItemListener(activity).onMenuItemSelected(item);
    }
}
