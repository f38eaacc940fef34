package com.solmelin.videoeditor.activity;

import android.view.View;

import org.cynefen.musicvideo.slideshowtemp.R;

/**
 * 720宽度点击
 */
final class Resolution720ClickListener implements View.OnClickListener {

    final VideoReverseActivity activity;
    final View button1;
    final View button2;
    final View button3;

    Resolution720ClickListener(VideoReverseActivity activity, View button1, View button2, View button3) {
        this.activity = activity;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
    }

    @Override
    public final void onClick(View view) {
        // Sets the output width to 720. button1 gets the selected background and the other two the
        // plain one.
        activity.targetWidth = 720;
        button1.setBackgroundResource(R.drawable.bg_white_radius_storke_sel);
        button2.setBackgroundResource(R.drawable.bg_white_radius_storke);
        button3.setBackgroundResource(R.drawable.bg_white_radius_storke);
    }
}
