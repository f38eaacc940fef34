/*
 * Handles a tap on the image tab of VI_TopBar. It colors the tapped label with the theme color and
 * greys the video label, then tells the top bar's listener that the image tab was chosen.
 */
package com.solmelin.mutimediaselector.pick;

import android.view.View;
import android.widget.TextView;

import com.solmelin.mutimediaselector.R;

final class ImageTabClickListener implements View.OnClickListener {
    final VI_TopBar topBar;

    ImageTabClickListener(VI_TopBar topBar) {
        this.topBar = topBar;
    }

    @Override
    public final void onClick(View v) {
        if (v != null && v instanceof TextView) {
            TextView tv = (TextView) v;
            tv.setTextColor(topBar.getResources().getColor(R.color.theme_assistant_color));
            TextView video = (TextView) topBar.findViewById(R.id.tv_top_video);
            video.setTextColor(topBar.getResources().getColor(R.color.album_bar_text_color));
        }
        // The listener is notified even when the tapped view is not a TextView and the color
        // change was skipped.
        if (topBar.listener != null) {
            topBar.listener.onImageTabSelected();
        }
    }
}
