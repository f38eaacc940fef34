/*
 * Toggles the visibility of the magic activity's edit fragment on each action, pausing playback
 * first if the video is playing.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.gallery.ActionListener;

final class FragmentToggleListener implements ActionListener {
    final MagicActivity activity;

    FragmentToggleListener(MagicActivity magicActivity) {
        activity = magicActivity;
    }

    @Override
    public final void onAction() {
        // videoShowView and editFragment are used without null checks, so both must be set first.
        if (activity.videoShowView.isPlaying()) {
            activity.videoShowView.pause();
        }
        // Each action flips the state: a hidden fragment is shown and a shown one is hidden, each
        // in its own committed transaction.
        if (activity.editFragment.isHidden()) {
            activity.getSupportFragmentManager().beginTransaction().show(activity.editFragment).commit();
        } else {
            activity.getSupportFragmentManager().beginTransaction().hide(activity.editFragment).commit();
        }
    }
}
