/*
 * Lets the user pick a sub-range of 0..maxValue by dragging two handles, and shows the matching
 * slice of a source bitmap. The layout puts the start handle at the left, the end handle at the
 * right and a stretched holder between them. Dragging goes through a ViewDragHelper with
 * RangeDragCallback, and a RangeLayoutRunnable is posted at construction. updateValues turns
 * handle pixels into values through scale, and updatePreview turns the values back into pixels to
 * crop the stored bitmap. setMaxValue reads measured widths, so it only gives a usable scale after
 * layout.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.lanlario.solmelin.R;

public class RangeSeekBar extends ConstraintLayout {
    int maxValue = 100;                                 // Giá trị max của thanh điều khiển
    int startValue = 0;                                 // Giá trị bắt đầu
    /**
     * Initializers run in declaration order, so this takes maxValue's 100.
     */
    int endValue = maxValue;                            // Giá trị kết thúc
    ImageView startHandle;
    ConstraintSet constraints;                          // Ràng buộc bố cục cho 3 thành phần
    ImageView endHandle;
    Rect bounds;
    /**
     * Values per pixel of track. It stays 0 until setMaxValue runs.
     */
    float scale = 0.0f;                                 // Tỉ lệ scale để chuyển đổi giá trị Pixel sang giá trị thực
    private ViewDragHelper dragHelper;
    ImageView previewImage;
    private Bitmap sourceBitmap;
    RangeChangeListener listener;

    public RangeSeekBar(Context context) {
        super(context);
        initViews(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public RangeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public final int getMaxValue() {
        return maxValue;
    }

    public final int getStartValue() {
        return startValue;
    }

    public final int getEndValue() {
        return endValue;
    }

    public final void setListener(RangeChangeListener listener) {
        this.listener = listener;
    }

    public final void setSourceBitmap(Bitmap sourceBitmap) {
        if (sourceBitmap != null) {
            // Only the copy this view made earlier is recycled. The caller's bitmap is never
            // recycled here.
            if (this.sourceBitmap != null && !this.sourceBitmap.isRecycled()) {
                this.sourceBitmap.recycle();
            }

            // When bounds is null, the old copy is still recycled and left in the field, so
            // updatePreview's isRecycled check makes it draw nothing.
            if (bounds != null) {
                this.sourceBitmap = Bitmap.createScaledBitmap(sourceBitmap, bounds.width(), bounds.height(), false);
            }

            updatePreview();
        }
    }

    public final void setMaxValue(int value) {
        maxValue = value;
        // The end value resets to the new maximum, but startValue keeps its old value.
        endValue = maxValue;
        // The divisor is the track width between the handles. For example, width 1000, two 50 px
        // handles and max 9000 give 10 values per pixel.
        scale = maxValue * 1.0f / (getWidth() - endHandle.getWidth() - startHandle.getWidth());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return dragHelper.shouldInterceptTouchEvent(event);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);

        return true;
    }

    private void initViews(Context context) {
        // post() runs the runnable later on the UI thread, after construction has finished.
        post(new RangeLayoutRunnable(this));
        dragHelper = ViewDragHelper.create(this, new RangeDragCallback(this));

        ConstraintLayout layout = (ConstraintLayout) LayoutInflater
                .from(context).inflate(R.layout.view_rangeseekbar, this, true);

        startHandle = layout.findViewById(R.id.rangeSeekBar1);
        endHandle = layout.findViewById(R.id.rangeSeekBar2);
        previewImage = layout.findViewById(R.id.preview);

        int startId = startHandle.getId();
        int endId = endHandle.getId();
        View imageHolder = layout.findViewById(R.id.holder);
        int holderId = imageHolder.getId();

        constraints = new ConstraintSet();
        constraints.clone(layout);

        constraints.connect(startId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraints.connect(startId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraints.connect(startId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

        // The holder is chained from the start handle's end to the end handle's start with
        // MATCH_CONSTRAINT width, so it fills exactly the gap between the handles.
        constraints.connect(holderId, ConstraintSet.START, startId, ConstraintSet.END);
        constraints.connect(holderId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraints.connect(holderId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraints.connect(holderId, ConstraintSet.END, endId, ConstraintSet.START);
        constraints.constrainWidth(holderId, ConstraintSet.MATCH_CONSTRAINT);

        constraints.connect(endId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraints.connect(endId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraints.connect(endId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        constraints.applyTo(layout);
    }

    public final void updateValues() {
        // Right minus width is the start handle's left edge. With scale 10, a left edge of 100
        // gives 1000.
        startValue = (int)((startHandle.getRight() - startHandle.getWidth()) * scale);
        // The end handle's left edge is measured from the track origin past the start handle. With
        // a 50 px handle, a left edge of 550 and scale 10, this gives 5000, and a resting handle
        // at 900 gives the full 9000.
        endValue = (int)((endHandle.getLeft() - startHandle.getWidth()) * scale);

        // Only the upper bound is clamped. Nothing here stops a value from going below 0.
        if (endValue > maxValue) {
            endValue = maxValue;
        }
        if (startValue > maxValue) {
            startValue = maxValue;
        }
    }

    final void updatePreview() {
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            // This reverses updateValues into bitmap pixels, because the bitmap was scaled to
            // bounds. For example, values 1000 to 5000 at scale 10 give x = 100 and width 400.
            int preview_x = (int)(startValue / scale);
            int preview_w  = (int)((endValue - startValue) / scale);

            // Slices narrower than 2 px are skipped, and the width is trimmed so the crop stays
            // inside the bitmap.
            if (preview_w >= 2) {
                if (preview_x + preview_w > sourceBitmap.getWidth()) {
                    preview_w = sourceBitmap.getWidth() - preview_x;
                }

                if (preview_w > 0) {
                    // Each update allocates a new cropped bitmap that spans the full bounds
                    // height.
                    previewImage.setImageBitmap(Bitmap.createBitmap(sourceBitmap, preview_x, 0, preview_w, bounds.height()));
                }
            }
        }
    }
}
