package com.lanlario.solmelin.ui;

import android.content.Context;
import android.support.constraint.ConstraintSet;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.utils.DensityUtil;

public class BaseBottomView2 extends BaseBottomView {
    private ImageView secondIconView;
    SecondBottomViewListener secondListener;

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

    private void initViews(Context context) {
        secondIconView = new ImageView(context);
        secondIconView.setId(View.generateViewId());
        int padding = DensityUtil.dp2px(context,13);
        secondIconView = new ImageView(context);
        secondIconView.setId(View.generateViewId());
        secondIconView.setImageDrawable(getResources().getDrawable(R.mipmap.sv_sure_view));
        secondIconView.setPadding(padding,padding,padding,padding);
        secondIconView.setOnClickListener(new SecondIconClickListener(this));
        contentLayout.addView(secondIconView);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.a(contentLayout);
        constraintSet.a(secondIconView.getId(),
                ConstraintSet.START,
                contentLayout.getId(),
                ConstraintSet.START);
        constraintSet.a(secondIconView.getId(),
                ConstraintSet.TOP,
                contentLayout.getId(),
                ConstraintSet.TOP);
        constraintSet.a(secondIconView.getId(),
                ConstraintSet.BOTTOM,
                contentLayout.getId(),
                ConstraintSet.BOTTOM);
        constraintSet.b(secondIconView.getId(),DensityUtil.dp2px(context,48));
        constraintSet.a(secondIconView.getId(),DensityUtil.dp2px(context,48));
        constraintSet.b(contentLayout);
    }
}
