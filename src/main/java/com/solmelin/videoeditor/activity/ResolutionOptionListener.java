/*
 * Click handler for the first of three resolution buttons. It sets the reverse targetWidth to 480,
 * gives the first button the selected stroke background and gives the other two the plain one. The
 * clicked view v is never read, so the result is the same whichever view triggers it.
 */
package com.solmelin.videoeditor.activity;

import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

final class ResolutionOptionListener implements View.OnClickListener {
    final VideoReverseActivity activity;
    final View firstButton;
    final View secondButton;
    final View thirdButton;

    ResolutionOptionListener(VideoReverseActivity activity, View firstButton, View secondButton, View thirdButton) {
        this.activity = activity;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public final void onClick(View v) {
        activity.targetWidth = 480;
        firstButton.setBackgroundResource(R.drawable.bg_white_radius_storke_sel);
        secondButton.setBackgroundResource(R.drawable.bg_white_radius_storke);
        thirdButton.setBackgroundResource(R.drawable.bg_white_radius_storke);
    }
}
