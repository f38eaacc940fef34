/*
 * Reacts to selection changes in a clip list by pausing MainActivity's preview if it is playing,
 * then showing or hiding the edit tool fragment.
 */
package com.lanlario.solmelin.activity;

import com.lanlario.solmelin.gallery.MediaListAdapter;
import com.lanlario.solmelin.gallery.SelectionListener;

final class ClipListener implements SelectionListener {
    final MainActivity activity;
    final MediaListAdapter clipList;

    ClipListener(MainActivity mainActivity, MediaListAdapter adapter) {
        this.activity = mainActivity;
        this.clipList = adapter;
    }

    @Override
    public final void onSelectionChanged(boolean selected) {
        if (this.activity.previewView.isPlaying()) {
            this.activity.previewView.pause();
        }
        // Selecting shows the fragment only if it is hidden. Deselecting hides it only when the
        // adapter reports selected position -1, so a deselect while another position is still
        // selected leaves it shown.
        if (selected) {
            if (this.activity.editToolFragment.isHidden()) {
                this.activity.getSupportFragmentManager().beginTransaction().show(this.activity.editToolFragment).commit();
            }
        } else if (this.clipList.getSelectedPosition() == -1 && !this.activity.editToolFragment.isHidden()) {
            this.activity.getSupportFragmentManager().beginTransaction().hide(this.activity.editToolFragment).commit();
        }
    }
}
