/*
 * Done-button handler that does the same as the back button: it saves each group's list index as
 * its order, then closes the screen.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import com.solmelin.lib.storage.FileCache;

final class DoneClickListener implements android.view.View.OnClickListener {

    public final void onClick(android.view.View view) {
        // save the current order of the groups
        for(int i = 0; i < activity.stickers.size(); i++){
            // Indexes come from the list after any drags and deletes, so they run from 0 to size-1
            // with no gaps.
            FileCache.putString(activity, "xlbsticker", "sticker_group" + activity.stickers.get(i).getName(), String.valueOf(i));
        }
        activity.finish();
    }

    final StickerSettingActivity activity;

    DoneClickListener(StickerSettingActivity settingactivity) {
        activity = settingactivity;
    }

}
