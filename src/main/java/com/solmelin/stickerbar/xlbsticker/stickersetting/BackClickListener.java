/*
 * Back-button handler that saves the groups' current order, one index per group, then closes the
 * settings screen.
 */
package com.solmelin.stickerbar.xlbsticker.stickersetting;

import com.solmelin.lib.storage.FileCache;

final class BackClickListener implements android.view.View.OnClickListener {
    public final void onClick(android.view.View view) {
        // save the current order of the groups
        for(int i = 0; i < activity.stickers.size(); i++) {
            // Key is "sticker_group" plus the group name and the value is its index, so a list [a,
            // b] stores "0" under sticker_groupa and "1" under sticker_groupb.
            FileCache.putString(activity, "xlbsticker", "sticker_group" + activity.stickers.get(i).getName(), String.valueOf(i));
        }

        activity.finish();
    }

    final StickerSettingActivity activity;

    BackClickListener(StickerSettingActivity settingactivity) {
        activity = settingactivity;
    }

}
