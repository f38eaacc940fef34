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
import com.lanlario.solmelin.utils.DensityUtil;

public class BaseBottomView extends ConstraintLayout {

    ImageLoadListener listener;
    TextView titleView;
    protected ConstraintLayout contentLayout;
    private ImageView iconView;

    public final void setListener(ImageLoadListener listener) {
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
        contentLayout.setId(View.generateViewId());
        iconView = new ImageView(context);
        iconView.setId(View.generateViewId());
        iconView.setImageDrawable(getResources().getDrawable(R.mipmap.sv_close_icon));
        int padding = DensityUtil.dp2px(context, 13);
        iconView.setPadding(padding, padding, padding, padding);
        iconView.setOnClickListener(new BottomViewClickListener(this));

        titleView = new TextView(context);
        titleView.setTextColor(0xffffffff);
        titleView.setTextSize(15);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(12, 0, 0, 0);
        contentLayout.addView(iconView);
        contentLayout.addView(titleView);

        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.a(contentLayout);
        constraintSet.a(iconView.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.a(iconView.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.a(iconView.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.b(iconView.getId(), DensityUtil.dp2px(context, 48));
        constraintSet.a(iconView.getId(), DensityUtil.dp2px(context, 48));


        constraintSet.a(titleView.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.a(titleView.getId(), ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.a(titleView.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.b(titleView.getId(), DensityUtil.dp2px(context, 48));
        constraintSet.a(titleView.getId(), DensityUtil.dp2px(context, 48));
        constraintSet.b(contentLayout);
        addView(contentLayout);
        setBackgroundColor(0xff212121);

        ConstraintSet constraintSet1 = new ConstraintSet();
        constraintSet1.a(this);
        constraintSet1.a(contentLayout.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet1.a(contentLayout.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet1.a(contentLayout.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet1.b(contentLayout.getId(), 0);
        constraintSet1.a(contentLayout.getId(), DensityUtil.dp2px(context, 48));

        constraintSet1.b(this);

        setOnClickListener(new NoOpClickListener(this));
    }

    public final void addBodyView(View bodyView) {
        if (bodyView != null) {
            addView(bodyView);
            bodyView.setId(View.generateViewId());
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.a(this);
            constraintSet.b(bodyView.getId(), 0);
            constraintSet.a(bodyView.getId(), 0);
            constraintSet.a(bodyView.getId(), ConstraintSet.TOP,
                    contentLayout.getId(), ConstraintSet.BOTTOM);
            constraintSet.a(bodyView.getId(), ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.a(bodyView.getId(), ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.a(bodyView.getId(), ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.b(this);
        }
    }

    public final void setTitle(int title) {
        titleView.setText(title);
    }
}
