/*
 * Supplies the three sticker tabs to the ViewPager. Each position gets a new StickerGridFragment
 * for its category, carrying the listener set through setListener, and a title from TitleProvider.
 * The TitleProvider is built lazily in whichever of getItem, getCount or getPageTitle runs first.
 * Only the fragment from the latest getItem call is kept, and release passes on to that fragment
 * alone.
 */
package com.solmelin.lib.sticker.data.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solmelin.lib.sticker.category.StickerType;
import com.solmelin.lib.sticker.category.TitleProvider;
import com.solmelin.lib.sticker.fragment.OnStickerSelectedListener;
import com.solmelin.lib.sticker.fragment.StickerGridFragment;

public final class StickerPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    StickerGridFragment gridFragment;
    TitleProvider titleProvider;
    OnStickerSelectedListener listener;

    public StickerPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    public final void setListener(OnStickerSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public final Fragment getItem(int position) {
        if (titleProvider == null) {
            titleProvider = new TitleProvider(context);
        }
        int category = 0;
        // Position 0 is HEART, 1 EMOJI and 2 CUTE, matching TitleProvider's titles; any other
        // position keeps category 0.
        switch (position) {
            case 0:
                category = StickerType.HEART;
                break;
            case 1:
                category = StickerType.EMOJI;
                break;
            case 2:
                category = StickerType.CUTE;
                break;
        }
        gridFragment = new StickerGridFragment(category);
        // Fragments built before setListener is called receive null here.
        gridFragment.setListener(listener);

        return gridFragment;
    }

    @Override
    public final int getCount() {
        if (titleProvider == null) {
            titleProvider = new TitleProvider(context);
        }

        // Fixed at three to match the three cases in getItem and TitleProvider.
        return 3;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        if (titleProvider == null) {
            titleProvider = new TitleProvider(context);
        }
        return titleProvider.getTitle(position);
    }

    /**
     * delete resource
     */
    public final void release() {
        if (gridFragment != null) {
            gridFragment.release();
        }
    }
}
