/*
 * Maps a pager position to its tab title, read from string resources on each call: 0 is heart, 1
 * emoji and 2 cute, the same order StickerPagerAdapter uses for categories.
 */
package com.solmelin.lib.sticker.category;

import android.content.Context;

import com.solmelin.instasticker.R;

public final class TitleProvider {

    private Context context;

    public TitleProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns the tab title for the given pager position, or an empty string.
     */
    public final String getTitle(int pagerPosition) {
        String title;
        switch (pagerPosition) {
            case 0:
                title = context.getResources().getString(R.string.heart);
                break;
            case 1:
                title = context.getResources().getString(R.string.emoji);
                break;
            case 2:
                title = context.getResources().getString(R.string.cute);
                break;
            // Any other position, such as 3 or -1, gets an empty title and never touches the
            // context.
            default:
                title = "";
        }
        return title;
    }
}
