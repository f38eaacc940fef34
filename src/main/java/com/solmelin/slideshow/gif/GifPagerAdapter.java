/*
 * Supplies the two pages of a GIF picker, with titles from string resources. Position 0 is a
 * DownloadedGifFragment and any other position is a GifLibraryFragment. The fromHome flag reaches
 * the first page through newInstance and the second through an argument Bundle.
 */
package com.solmelin.slideshow.gif;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.solmelin.slideshow.gif.library.GifLibraryFragment;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class GifPagerAdapter extends FragmentStatePagerAdapter {
    private final Context context;
    boolean fromHome = false;
    private DownloadedGifFragment downloadedFragment;
    private GifLibraryFragment storeFragment;

    public GifPagerAdapter(Context context, FragmentManager manager, boolean isFrom) {
        super(manager);
        this.context = context;
        fromHome=isFrom;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment = null;
        Bundle action = new Bundle();
        // The store page gets the key is_fromhome, while newInstance uses is_from_home for the
        // downloaded page.
        action.putBoolean("is_fromhome", fromHome);
        if (position == 0) {
            // Each call builds a new fragment, and the fields keep only the last one built for
            // each page.
            downloadedFragment = DownloadedGifFragment.newInstance(fromHome);
            fragment = downloadedFragment;
        } else {
            storeFragment = (GifLibraryFragment) Fragment.instantiate(context, GifLibraryFragment.class.getName());
            storeFragment.setArguments(action);
            fragment = storeFragment;
        }
        return fragment;
    }

    @Override
    public final int getCount() {
        // There are always two pages, and getItem sends any position other than 0 to the store.
        return 2;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getResources().getString(R.string.text_downloaded);
            case 1:
                return context.getResources().getString(R.string.text_store);
        }
        return super.getPageTitle(position);
    }
}
