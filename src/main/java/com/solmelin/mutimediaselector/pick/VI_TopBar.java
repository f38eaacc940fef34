package com.solmelin.mutimediaselector.pick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelin.mutimediaselector.R;

/**
 * The selector's top bar: a back button, the title (the open folder's name) and the image and
 * video tabs, the tab shown in the theme colour.
 */
public class VI_TopBar extends LinearLayout {

    TopBarListener listener;
    private final TextView titleView;

    public VI_TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.muti_res_view_top_bar, this);
        titleView = (TextView) findViewById(R.id.tv_top_title);
    }

    public final void setListener(TopBarListener listener) {
        this.listener = listener;
    }

    /**
     * Wires the buttons and marks the image tab, which the selector shows first.
     */
    public final void init() {
        findViewById(R.id.img_top_back).setOnClickListener(new TopBackClickListener(this));
        TextView image = (TextView) findViewById(R.id.tv_top_image);
        TextView video = (TextView) findViewById(R.id.tv_top_video);
        image.setOnClickListener(new ImageTabClickListener(this));
        video.setOnClickListener(new VideoTabClickListener(this));
        image.setTextColor(getResources().getColor(R.color.theme_assistant_color));
        video.setTextColor(getResources().getColor(R.color.album_bar_text_color));
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }
}
