/*
 * A trim bar that inflates bottom_edit_cut_bar into itself and pins its inner layout to every
 * edge. It forwards RangeSeekBar changes and confirm taps to listener objects that hold this bar
 * and can reach its RangeCallback. Callers set the seek bar's maximum with setPosition, its image
 * with setThumbnail, and show the chosen range with updateTimeLabels.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;

public class BottomEditCutBar extends ConstraintLayout{
    /**
     * Null until setListener is called.
     */
    RangeCallback listener;
    RangeSeekBar rangeSeekBar;
    private ImageView confirmButton;
    private TextView totalTimeText;
    private TextView startTimeText;
    private TextView endTimeText;

    public final void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public BottomEditCutBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomEditCutBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomEditCutBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context){
        ConstraintLayout rootLayout = (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.bottom_edit_cut_bar,this,true);
        ConstraintLayout innerLayout = rootLayout.findViewById(R.id.edit_cut_inner_layout);
        // The inflate result is this bar, so these params make the bar full width and as tall as
        // its content.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootLayout.setLayoutParams(lp);
        ConstraintSet cs = new ConstraintSet();
        cs.clone(rootLayout);
        // innerLayout is pinned to all four parent edges.
        cs.connect(innerLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        cs.connect(innerLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        cs.connect(innerLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        cs.connect(innerLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        cs.applyTo(rootLayout);
        // The views are looked up after the constraints are applied. They come from the same
        // inflated layout.
        rangeSeekBar = rootLayout.findViewById(R.id.range_seek_bar);
        totalTimeText = rootLayout.findViewById(R.id.total_time);
        startTimeText = rootLayout.findViewById(R.id.start_time);
        endTimeText = rootLayout.findViewById(R.id.end_time);
        confirmButton = rootLayout.findViewById(R.id.confirm);
        rangeSeekBar.setListener(new RangeSeekListener(this));
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

    }

    /**
     * Both times are in milliseconds and are truncated to whole seconds before being shown as
     * mm:ss. For example, start 65500 and end 190000 show 01:05, 03:10 and Total:02:04 (124500ms
     * is 124s). An end earlier than the start gives a negative total.
     */
    public final void updateTimeLabels(int startTime, int endTime)
    {
        startTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((startTime / 1000) / 60), Integer.valueOf((startTime / 1000) % 60)}));
        endTimeText.setText(String.format("%02d:%02d", new Object[]{Integer.valueOf((endTime / 1000) / 60), Integer.valueOf((endTime / 1000) % 60)}));
        totalTimeText.setText("Total:" + String.format("%02d:%02d", new Object[]{Integer.valueOf(((endTime - startTime) / 1000) / 60), Integer.valueOf(((endTime - startTime) / 1000) % 60)}));
    }

    public final void setPosition(int position)
    {
        // Negative values are ignored, while zero is passed through as the maximum.
        if (position >= 0)
        {
            rangeSeekBar.setMaxValue(position);
        }
    }

    public final void setThumbnail(Bitmap thumb)
    {
        rangeSeekBar.setSourceBitmap(thumb);
    }
}
