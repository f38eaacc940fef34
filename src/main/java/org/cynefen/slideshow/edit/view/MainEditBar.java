/*
 * Row of nine edit-tool buttons, each wired to one shared EditBarClickListener built with this
 * bar. Every button is sized from the screen width, and the container is made exactly wide enough
 * for all nine.
 */
package org.cynefen.slideshow.edit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.solmelin.lib.util.ScreenUtils;
import org.cynefen.musicvideo.slideshowtemp.R;

public class MainEditBar extends FrameLayout {

    EditViewCallback listener;
    /**
     * One instance handles every button in the row.
     */
    private EditBarClickListener clickListener = new EditBarClickListener(this);

    public MainEditBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    public MainEditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_main_edit, this, true);

        findViewById(R.id.edit).setOnClickListener(clickListener);
        findViewById(R.id.text).setOnClickListener(clickListener);
        findViewById(R.id.filter).setOnClickListener(clickListener);
        findViewById(R.id.sticker).setOnClickListener(clickListener);
        findViewById(R.id.movieSticker).setOnClickListener(clickListener);
        findViewById(R.id.music).setOnClickListener(clickListener);
        findViewById(R.id.record).setOnClickListener(clickListener);
        findViewById(R.id.trans).setOnClickListener(clickListener);
        findViewById(R.id.specialEffect).setOnClickListener(clickListener);

        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Each button is the screen width over 4.5, so four and a half fit across: on a 1080 px
        // screen that is 240 px.
        int itemWidth = (int) (screenWidth * 1.0F / 4.5F);

        findViewById(R.id.edit).getLayoutParams().width = itemWidth;
        findViewById(R.id.text).getLayoutParams().width = itemWidth;
        findViewById(R.id.filter).getLayoutParams().width = itemWidth;
        findViewById(R.id.sticker).getLayoutParams().width = itemWidth;
        findViewById(R.id.specialEffect).getLayoutParams().width = itemWidth;
        findViewById(R.id.movieSticker).getLayoutParams().width = itemWidth;
        findViewById(R.id.music).getLayoutParams().width = itemWidth;
        findViewById(R.id.record).getLayoutParams().width = itemWidth;
        findViewById(R.id.trans).getLayoutParams().width = itemWidth;

        // The container is exactly nine buttons wide, 2160 px on that screen; this count has to
        // match the buttons sized above.
        int containerWidth = itemWidth * 9;
        findViewById(R.id.edit_item_container).getLayoutParams().width = containerWidth;
    }
}
