/*
 * Shows a dimmed full-screen overlay with a guide image and moves through two steps as the user
 * taps. The constructor centres a 200x300 dp image. The first finger lift pins the image to the
 * top at 200x280 dp and raises its drawable level to 1. Every later lift calls the dismiss
 * listener, if one is set. The overlay consumes every touch, so views beneath it receive none
 * while it is shown.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanlario.solmelin.R;
import com.solmelin.lib.util.ScreenUtils;

public class GuideView extends ConstraintLayout {
    private DismissListener listener;
    private ImageView guideImage;

    public GuideView(Context context) {
        super(context);
        initViews(context);
    }

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public GuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        // 0xCC000000 is ARGB black with alpha 0xCC (204 of 255), so the content behind stays
        // faintly visible.
        setBackground(new ColorDrawable(0xCC000000));
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(params);
        ConstraintLayout layout = this;
        ConstraintSet constraints = new ConstraintSet();
        guideImage = new ImageView(context);
        guideImage.setImageResource(R.drawable.ic_guideswipe);
        // touchCount is declared further down, but field initializers run right after super()
        // returns and before this method, so the image starts at level 0.
        guideImage.setImageLevel(touchCount);
        addView(guideImage);
        // The id is assigned before clone() below, because ConstraintSet records and addresses
        // each child by its id.
        guideImage.setId(View.generateViewId());

        constraints.clone(layout);

        int imageViewId = guideImage.getId();
        ScreenUtils.dpToPx(getContext(), 30);
        int width = ScreenUtils.dpToPx(getContext(), 200);
        int height = ScreenUtils.dpToPx(getContext(), 300);

        constraints.connect(imageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        // With both the top and the bottom tied to the parent, the image is centred vertically,
        // and the bottom margin of 30 pushes it slightly upward.
        constraints.connect(imageViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 30);
        constraints.connect(imageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraints.connect(imageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraints.constrainWidth(imageViewId, width);
        constraints.constrainHeight(imageViewId, height);

        constraints.applyTo(layout);
    }

    public final void setListener(DismissListener listener) {
        this.listener = listener;
    }

    private int touchCount = 0;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP advances the guide, so a tap counts once when the finger lifts. Down and
        // move events fall through and are still consumed.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // The count only grows: 1 selects the top-aligned step, and 2 or more takes the
                // dismiss branch on every further lift.
                touchCount += 1;
                if (touchCount == 1) {
                    ConstraintLayout layout = this;
                    ConstraintSet constraints = new ConstraintSet();

                    constraints.clone(layout);

                    int imageViewId = guideImage.getId();
                    int width = ScreenUtils.dpToPx(getContext(), 200);
                    int height = ScreenUtils.dpToPx(getContext(), 280);

                    // clear() drops the earlier constraints, including the bottom anchor and its
                    // margin, so the image now hangs from the top only.
                    constraints.clear(imageViewId);
                    constraints.connect(imageViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraints.connect(imageViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                    constraints.connect(imageViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                    constraints.constrainWidth(imageViewId, width);
                    constraints.constrainHeight(imageViewId, height);

                    constraints.applyTo(layout);
                    guideImage.setImageLevel(touchCount);
                } else {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
                break;
        }
        // Returning true for ACTION_DOWN is what makes this view receive the later ACTION_UP.
        // Returning true for every event also stops touches from reaching the views underneath.
        return true;
    }
}
