/*
 * Adds a tapped video to VideoSelectActivity's picker fragment, showing the picker first and
 * refusing with a toast once it holds 9 items.
 */
package com.lanlario.solmelin.activity;

import android.widget.Toast;

import com.lanlario.solmelin.gallery.ClipSelectedListener;
import com.lanlario.solmelin.model.MediaItem;

final class VideoSelectItemListener implements ClipSelectedListener {
    final VideoSelectActivity activity;

    VideoSelectItemListener(VideoSelectActivity videoSelectActivity) {
        this.activity = videoSelectActivity;
    }

    @Override
    public final void onClipSelected(MediaItem mediaItem) {
        VideoSelectActivity.showPickerFragment(this.activity);
        // The count is checked before adding, so the picker tops out at 9; a 10th tap only shows
        // the toast.
        if (this.activity.pickerFragment.getMediaCount() >= 9) {
            Toast.makeText(this.activity, "Max 9 videos can be selected", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.pickerFragment.addMedia(mediaItem);
        }
    }
}
