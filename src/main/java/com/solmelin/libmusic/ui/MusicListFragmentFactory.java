package com.solmelin.libmusic.ui;

import android.support.v4.app.Fragment;

/**
 * The page of one music group: the library's tracks whose album is the group.
 */
public final class MusicListFragmentFactory {

    private MusicListFragmentFactory() {
    }

    public static Fragment create(String group) {
        Fragment fragment = MusicFragmentFactory.create(0);
        fragment.getArguments().putString("music_group", group);
        return fragment;
    }
}
