/*
 * Click handler for the 1280 option on the reverse screen. It writes activity.targetWidth, which
 * the 720 option also writes, so the last tap decides the width.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * 1280宽度点击
 */
final class Resolution1280ClickListener implements View.OnClickListener {

    final VideoReverseActivity activity;
    /**
     * onClick ignores the tapped view, so the caller must pass the view to highlight as
     * firstButton and the two views to clear as secondButton and thirdButton.
     */
    final View firstButton;
    final View secondButton;
    final View thirdButton;

    Resolution1280ClickListener(VideoReverseActivity activity, View firstButton, View secondButton, View thirdButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public final void onClick(View view) {
        // Sets the output width to 1280. firstButton gets the selected background and the other two
        // the plain one.
        activity.targetWidth = 1280;
        firstButton.setBackgroundResource(R.drawable.bg_white_radius_storke_sel);
        secondButton.setBackgroundResource(R.drawable.bg_white_radius_storke);
        thirdButton.setBackgroundResource(R.drawable.bg_white_radius_storke);
    }
}
