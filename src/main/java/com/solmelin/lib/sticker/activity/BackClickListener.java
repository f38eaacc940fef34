/*
 * Click handler that closes the given sticker picker activity; it sets no result, so the caller
 * gets the activity's default result.
 */
package com.solmelin.lib.sticker.activity;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    final LHHMainStickerActivity activity;

    protected BackClickListener(final LHHMainStickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.finish();
    }

}
