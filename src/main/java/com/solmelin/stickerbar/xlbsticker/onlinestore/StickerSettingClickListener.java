/*
 * Opens the sticker settings screen. A click builds an explicit Intent for StickerSettingActivity
 * and starts it from OnlineStoreActivity.
 */
package com.solmelin.stickerbar.xlbsticker.onlinestore;

import android.content.Intent;
import android.view.View;

import com.solmelin.stickerbar.xlbsticker.stickersetting.StickerSettingActivity;

final class StickerSettingClickListener implements View.OnClickListener {
    final OnlineStoreActivity activity;

    StickerSettingClickListener(OnlineStoreActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, StickerSettingActivity.class);
        this.activity.startActivity(intent);
    }
}
