/*
 * Bottom panel built entirely in code: a 48dp header bar across the top, with a title at the start
 * and a close icon at the end, plus an optional body view that fills the space below. Each
 * constructor calls initViews, which builds the header and pins it with ConstraintSets.
 * addBodyView later clones the current constraints and attaches a view under the header.
 * Close-icon clicks go to a BottomViewClickListener made with this view, and the root gets a
 * NoOpClickListener.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlario.solmelin.R;
import com.solmelin.lib.util.ScreenUtils;

public class BaseBottomView extends ConstraintLayout {

    /**
     * Package-private and set through setListener; BaseBottomView2 also stores its second listener
     * here.
     */
    CancelClickListener listener;
    TextView titleView;
    /**
     * Header bar; subclasses may add views to it, as BaseBottomView2 does with its second icon.
     */
    protected ConstraintLayout contentLayout;
    private ImageView iconView;

    public final void setListener(CancelClickListener listener) {
        this.listener = listener;
    }

    public BaseBottomView(Context context) {
        super(context);
        initViews(context);
    }

    public BaseBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);

    }


    private void initViews(Context context) {

        contentLayout = new ConstraintLayout(context);
        contentLayout.setBackgroundColor(0xff1d1e1f);
        // ConstraintSet addresses children by id, so each view built in code needs a generated
        // one.
        contentLayout.setId(View.generateViewId());
        iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        iconView.setImageDrawable(getResources().getDrawable(R.mipmap.sv_close_icon));
        // 13dp of padding on each side of a 48dp square leaves a 22dp area for the image.
        int padding = ScreenUtils.dp2px(context, 13);
        iconView.setPadding(padding, padding, padding, padding);
        iconView.setOnClickListener(new BottomViewClickListener(this));

        titleView = new TextView(context);
        titleView.setId(View.generateViewId());
        titleView.setTextColor(0xffffffff);
        titleView.setTextSize(15);
        titleView.setGravity(Gravity.CENTER);
        // This padding is in raw pixels, not dp like the icon padding.
        titleView.setPadding(12, 0, 0, 0);
        contentLayout.addView(iconView);
        contentLayout.addView(titleView);

        ConstraintSet constraintSet = new ConstraintSet();
        // Both children are added before cloning, so the set holds entries for their ids.
        constraintSet.clone(contentLayout);
        constraintSet.connect(iconView.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(iconView.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(iconView.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.constrainWidth(iconView.getId(), ScreenUtils.dp2px(context, 48));
        constraintSet.constrainHeight(iconView.getId(), ScreenUtils.dp2px(context, 48));


        constraintSet.connect(titleView.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(titleView.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.connect(titleView.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START);
        // The title box is fixed at 48dp by 48dp, the same size as the icon.
        constraintSet.constrainWidth(titleView.getId(), ScreenUtils.dp2px(context, 48));
        constraintSet.constrainHeight(titleView.getId(), ScreenUtils.dp2px(context, 48));
        constraintSet.applyTo(contentLayout);
        // contentLayout must be a child before the root set is cloned, or the root set has no
        // entry for it.
        addView(contentLayout);
        setBackgroundColor(0xff212121);

        ConstraintSet rootConstraints = new ConstraintSet();
        rootConstraints.clone(this);
        rootConstraints.connect(contentLayout.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        rootConstraints.connect(contentLayout.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START);
        rootConstraints.connect(contentLayout.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        // MATCH_CONSTRAINT width with both start and end connected stretches the header across the
        // full panel width.
        rootConstraints.constrainWidth(contentLayout.getId(), ConstraintSet.MATCH_CONSTRAINT);
        rootConstraints.constrainHeight(contentLayout.getId(), ScreenUtils.dp2px(context, 48));

        rootConstraints.applyTo(this);

        // A click listener makes the root clickable, so taps on empty panel areas are consumed
        // rather than reaching views behind it.
        setOnClickListener(new NoOpClickListener(this));
    }

    /**
     * A null view is ignored. The body is pinned to fill from the header's bottom to the panel's
     * bottom at full width; calling this twice places both bodies in the same area.
     */
    public final void addBodyView(View bodyView) {
        if (bodyView != null) {
            addView(bodyView);
            bodyView.setId(View.generateViewId());
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this);
            constraintSet.constrainWidth(bodyView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainHeight(bodyView.getId(), ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.connect(bodyView.getId(), ConstraintSet.TOP,
                    contentLayout.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(bodyView.getId(), ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(bodyView.getId(), ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(bodyView.getId(), ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.applyTo(this);
        }
    }

    /**
     * Takes a string resource id, not text.
     */
    public final void setTitle(int title) {
        titleView.setText(title);
    }
}
