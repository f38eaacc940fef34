/*
 * Rotate and flip button panel that inflates its layout and wires four buttons to listeners. The
 * listeners update the fields below and report each step to listener, passing applyToAll as the
 * scope, which decides whether the change targets every clip or only the selected ones.
 */
package com.solmelin.videoeditor.edit.view.edit;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.cynefen.musicvideo.slideshowtemp.R;

public final class RotatePanel extends FrameLayout {
    /**
     * Running totals kept by the button listeners; rotation grows by 90 or 270 per tap and is
     * never reduced modulo 360.
     */
    int rotation = 0;
    boolean flipHorizontal = false;
    boolean flipVertical = false;
    RotateListener listener;
    boolean applyToAll = false;

    public RotatePanel(final Context context) {
        super(context);

        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        layoutInflater.inflate(R.layout.view_video_base_edit_rotate, this, true);

        findViewById(R.id.rotate_left).setOnClickListener(new RotateLeftClickListener(this));
        findViewById(R.id.rotate_right).setOnClickListener(new RotateRightClickListener(this));
        findViewById(R.id.rotate_hflip).setOnClickListener(new HorizontalFlipClickListener(this));
        findViewById(R.id.rotate_vflip).setOnClickListener(new VerticalFlipClickListener(this));
    }

}
