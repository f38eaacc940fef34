/*
 * A FrameLayout that inflates view_masic into itself, takes every touch event for itself and
 * passes them on to an SgImageView. Moves with more than one pointer go only to the image view.
 * Single-finger down, move and up are also turned into a position relative to the image rectangle
 * tracked by matrixHelper, using a PointRatioMapper built on first use, but only while a listener
 * is held. The multiTouch flag records whether the latest move had more than one pointer.
 */
package com.solmelin.stickerbar.masicview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.solmelin.stickerbar.R;

public class MasicView extends FrameLayout {

    private Context context;
    private MasicListener listener;
    private PointRatioMapper mapper;
    private MatrixPointHelper matrixHelper;

    private Matrix matrix;
    private SgImageView imageView;
    private boolean multiTouch = false;

    public MasicView(Context context) {
        super(context);
        initView(context);
    }

    public MasicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MasicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_masic, this, true);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returning true for every event means children never receive touches directly; onTouchEvent
     * forwards them itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                imageView.onTouchEvent(event);
                // Corners are remapped with the current matrix before the ratio is taken, so the
                // mapping follows the image as it was moved or zoomed.
                this.matrixHelper.applyMatrix(this.matrix);
                handleTouch(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                 imageView.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Only moves with more than one pointer reach the image view, so from here it gets
                // pinches but no single-finger drags.
                if (event.getPointerCount() > 1) {
                    imageView.onTouchEvent(event);
                    this.multiTouch = true;
                } else {
                    handleTouch(event);
                    this.multiTouch = false;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                imageView.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                imageView.onTouchEvent(event);
                handleTouch(event);
                break;

        }
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    private void handleTouch(MotionEvent event) {
        if (listener != null) {
            // The mapper is created once, on the first touch that arrives while a listener is
            // held, so it keeps the view size and corners of that moment.
            if (mapper == null) {
                this.mapper = new MasicBuilder()
                        .setWidth(getWidth())
                        .setHeight(getHeight())
                        .setTopLeft(matrixHelper.getOriginalTopLeft())
                        .setBottomRight(matrixHelper.getOriginalBottomRight())
                        .build();
            }
            mapper = mapper;
            mapper.toRatio(event.getX(), event.getY(), this.matrixHelper);
        }
    }
}
