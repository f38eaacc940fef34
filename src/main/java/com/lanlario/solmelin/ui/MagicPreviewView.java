/*
 * Shows a strip of video frame thumbnails with a colour-segment overlay and a thin white cursor
 * that setProgress slides along the strip. The constructor inflates the layout, collects nine
 * frame views and the ColorCoverView, adds the cursor and pins both with one ConstraintSet.
 * loadFrames starts a new pipeline that emits on the computation scheduler and delivers to a
 * consumer on the main thread. Any earlier pipeline is disposed first, and detaching from the
 * window disposes the current one. The cover methods forward to ColorCoverView, and all touch
 * handling goes through a ViewDragHelper.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solmelin.lib.util.ScreenUtils;
import com.lanlario.solmelin.R;

public class MagicPreviewView extends ConstraintLayout {
    ImageView coverImage;
    int frameCount = 9;
    /**
     * frameCount is initialised first in declaration order, so the array has 9 slots. initViews
     * fills indexes 0 to 8 by hand, so a different count needs matching lines there.
     */
    ImageView[] frameViews = new ImageView[frameCount];
    private ViewDragHelper dragHelper;
    private ColorCoverView colorCoverView;

    public MagicPreviewView(Context context) {
        super(context);
        initViews(context);
    }

    public MagicPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MagicPreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * getContext() is usable in a field initializer because initializers run after super(context).
     * The same 23 dp serves as the cursor's right padding and as extra travel in setProgress.
     */
    final int coverPadding = ScreenUtils.dpToPx(getContext(), 23);
    private void initViews(Context context) {
        // With attachToRoot set to true, inflate returns the root, so parent is this view itself.
        View parent = LayoutInflater.from(context).inflate(R.layout.view_magicpreview, this, true);
        View parentLayout = parent.findViewById(R.id.layout_frames);
        ConstraintLayout parentView = this;

        int coverWidth = ScreenUtils.dpToPx(context, 25);
        coverImage = new ImageView(context);
        // Because the background is null and the ColorDrawable has no intrinsic size, white fills
        // only the content area: the leftmost 2 dp of the 25 dp image. The padded rest stays
        // transparent.
        coverImage.setBackground(null);
        coverImage.setPadding(0, 0, coverPadding, 0);
        coverImage.setImageDrawable(new ColorDrawable(Color.WHITE));

        parentView.addView(coverImage);
        coverImage.setId(View.generateViewId());

        frameViews[0] = parent.findViewById(R.id.image1);
        frameViews[1] = parent.findViewById(R.id.image2);
        frameViews[2] = parent.findViewById(R.id.image3);
        frameViews[3] = parent.findViewById(R.id.image4);
        frameViews[4] = parent.findViewById(R.id.image5);
        frameViews[5] = parent.findViewById(R.id.image6);
        frameViews[6] = parent.findViewById(R.id.image7);
        frameViews[7] = parent.findViewById(R.id.image8);
        frameViews[8] = parent.findViewById(R.id.image9);

        colorCoverView = parent.findViewById(R.id.coverView);

        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(parentView);

        constraints.connect(parentLayout.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraints.connect(parentLayout.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

        constraints.connect(parentLayout.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraints.connect(parentLayout.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraints.constrainWidth(parentLayout.getId(), ConstraintSet.MATCH_CONSTRAINT);
        constraints.constrainHeight(parentLayout.getId(), ViewGroup.LayoutParams.WRAP_CONTENT);

        constraints.connect(coverImage.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraints.connect(coverImage.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraints.connect(coverImage.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraints.constrainWidth(coverImage.getId(), coverWidth);
        constraints.constrainHeight(coverImage.getId(), ConstraintSet.MATCH_CONSTRAINT);

        constraints.applyTo(parentView);

        // The drag helper is created last, after the cursor and frame views exist for
        // MagicDragCallback to work with.
        dragHelper = ViewDragHelper.create(this, new MagicDragCallback(this));
    }

    OffsetListener listener;
    public final void setListener(OffsetListener listener) {
        this.listener = listener;
    }

    int loadCounter = 0;
    private io.reactivex.disposables.Disposable loadDisposable;
    public final void loadFrames(String path, long duration) {
        // A null or empty path, or a duration below 1, leaves the current frames and the running
        // load untouched.
        if (path == null || path.length() == 0 || duration < 1) {
            return;
        }

        // Integer division: a duration of 9000 gives a step of 1000, and a duration under 9 gives
        // 0.
        int step = (int)(duration / frameCount);
        int firstPadding        = ScreenUtils.getScreenWidth(getContext());
        int internalPadding     = ScreenUtils.dpToPx(getContext(), 48);
        // For example, a 1080 px screen at 3 px per dp gives 144 px for 48 dp, so each frame is
        // (1080 - 288) / 9 = 88 px wide and 144 px high.
        int frameWidth = (firstPadding - 2 * internalPadding) / frameCount;
        int frameHeight = internalPadding;

        if (loadDisposable != null) {
            // Disposing stops the earlier pipeline from delivering results for a previous path
            // after this one starts.
            loadDisposable.dispose();
        }
        // A cancelled load may have stopped part way, so the new one fills from the first slot.
        loadCounter = 0;
        loadDisposable = io.reactivex.Observable.create(new BitmapEmitter(this, path, step, frameWidth, frameHeight))
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MagicBitmapConsumer(this));
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Disposing on detach stops delivery to a view that is no longer on screen.
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
    }

    public final void addSegment(ColorCoverItem item) {
        // ColorCoverView.addSegment does not invalidate by itself, so the redraw is requested
        // here.
        colorCoverView.addSegment(item);
        colorCoverView.invalidate();
    }

    public final void invalidateCover() {
        colorCoverView.invalidate();
    }

    public final void redoCover() {
        colorCoverView.redo();
    }

    public final void undoCover() {
        colorCoverView.undo();
    }

    public final void clearCover() {
        colorCoverView.clearAll();
    }

    public final void clearUndoneCover() {
        colorCoverView.clearUndone();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Interception is left to the drag helper, so child views keep simple taps until a drag on
        // a captured view begins.
        return dragHelper.shouldInterceptTouchEvent(event);
    }

    public final void setProgress(int progress, int max) {
        // With max 0, a positive progress gives infinity, which is clamped to 1. A progress of 0
        // gives NaN, which passes both checks and casts to offset 0.
        float currentValue = 1.0f * progress / max;
        if (currentValue > 1.0f) {
            currentValue = 1.0f;
        }
        if (currentValue < 0) {
            currentValue = 0;
        }

        // The travel is the width minus the cursor width plus its padding, so at 1.0 only the
        // visible 2 dp bar sits at the right edge. For example, width 1000, cursor 75 and padding
        // 69 give 994, so progress 50 of 100 gives 497.
        int offset = (int)(currentValue * (getWidth() - coverImage.getWidth() + coverPadding));

        ConstraintSet constraints = new ConstraintSet();
        constraints.clone(this);

        int id = coverImage.getId();
        // Only the start margin changes, and the other cursor constraints carry over from the
        // clone.
        constraints.connect(id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, offset);

        constraints.applyTo(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);

        // Always returning true keeps the whole gesture coming to the drag helper.
        return true;
    }
}
