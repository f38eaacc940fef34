/*
 * Passes the server's font reply to the online text view, which appends the fonts. A failure
 * leaves the font list as it is.
 */
package com.solmelin.instatextview.online;

import com.solmelin.lib.resource.view.ResultCallback;

final class OnlineFontListCallback implements ResultCallback {

    final LHH_OnlineInstaTextView view;

    OnlineFontListCallback(LHH_OnlineInstaTextView view) {
        this.view = view;
    }

    @Override
    public final void onSuccess(String result) {
        view.onFontsLoaded(result);
    }

    /**
     * The font list keeps the fonts of the app.
     */
    @Override
    public final void onFailure() {
    }
}
