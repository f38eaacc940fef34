/*
 * VideoView that ignores the video's aspect ratio: after the parent measures, each dimension is
 * reset to getDefaultSize(0, spec). An exact or at-most 1080 by 600 spec gives 1080 by 600; an
 * unspecified spec gives 0.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class BaseVideoView extends VideoView {

    public BaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
