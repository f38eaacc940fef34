/*
 * Title bar inflated from view_top_bar with a back arrow, a right-hand image and a title. Taps on
 * either image reach onClick, but only the back arrow acts, calling the OnBackPressedListener when
 * one is set. The title's text and gravity are set by callers.
 */
package org.zenritec.photoselectorforvideo.pick;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.zenritec.photoselectorforvideo.R;

public class TopBar extends LinearLayout implements View.OnClickListener {
    private OnBackPressedListener backListener;
    private TextView titleView;
    private ImageView rightImage;

    public TopBar(Context context) {
        this(context, null);
    }

    public TopBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(getContext(), R.layout.view_top_bar, this);
        findViewById(R.id.img_top_back).setOnClickListener(this);
        rightImage = (ImageView) findViewById(R.id.img_top_right);
        rightImage.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_top_title);
    }

    public final void setBackListener(OnBackPressedListener listener) {
        backListener = listener;
    }

    @Override
    public void onClick(View v) {
        // With no listener set, both images ignore taps.
        if (backListener != null) {
            if (v.getId() == R.id.img_top_back) {
                backListener.onBackPressed();
            } else if (v.getId() == R.id.img_top_right) {
            }
        }
    }

    public final void setTitle(String title) {
        titleView.setText(title);
    }

    public final void alignTitleStartCenter() {
        // START follows the layout direction, so the title sits at the leading edge and is
        // centered vertically.
        titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
    }
}
