/*
 * Extends the bottom panel with a second icon at the start of the header bar. Each constructor
 * runs the parent's constructor first, so contentLayout already exists when this class's initViews
 * adds the icon. The icon is then sized 48dp square and attached to the header's start, top and
 * bottom. setSecondListener stores one listener both as the parent's close listener and as the
 * second-icon listener.
 */
package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lanlario.solmelin.R;
import com.solmelin.lib.util.ScreenUtils;

public class BaseBottomView2 extends BaseBottomView {
    private ImageView secondIconView;
    SecondBottomViewListener secondListener;

    /**
     * A SecondBottomViewListener must also be a CancelClickListener, since it is passed to
     * setListener.
     */
    public final void setSecondListener(SecondBottomViewListener listener) {
        super.setListener(listener);
        this.secondListener = listener;
    }

    public BaseBottomView2(Context context) {
        super(context);
        initViews(context);
    }

    public BaseBottomView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public BaseBottomView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Private, so it does not override the parent's initViews; both run, the parent's first.
     */
    private void initViews(Context context) {
        secondIconView = new ImageView(context);
        secondIconView.setId(View.generateViewId());
        int padding = ScreenUtils.dp2px(context,13);
        secondIconView = new ImageView(context);
        secondIconView.setId(View.generateViewId());
        secondIconView.setImageDrawable(getResources().getDrawable(R.mipmap.sv_sure_view));
        secondIconView.setPadding(padding,padding,padding,padding);
        secondIconView.setOnClickListener(new SecondIconClickListener(this));
        contentLayout.addView(secondIconView);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(contentLayout);
        constraintSet.connect(secondIconView.getId(),
                ConstraintSet.START,
                contentLayout.getId(),
                ConstraintSet.START);
        constraintSet.connect(secondIconView.getId(),
                ConstraintSet.TOP,
                contentLayout.getId(),
                ConstraintSet.TOP);
        constraintSet.connect(secondIconView.getId(),
                ConstraintSet.BOTTOM,
                contentLayout.getId(),
                ConstraintSet.BOTTOM);
        constraintSet.constrainWidth(secondIconView.getId(),ScreenUtils.dp2px(context,48));
        constraintSet.constrainHeight(secondIconView.getId(),ScreenUtils.dp2px(context,48));
        constraintSet.applyTo(contentLayout);
    }
}
