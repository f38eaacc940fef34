/*
 * Vertical expandable item for list rows that inflates header and content layouts named by
 * attributes, starts with the content hidden, and grows or shrinks the content's height with
 * ExpandAnimation2 and CollapseAnimation2. expand and collapse return early while animating is
 * true, set it, and post a runnable to run after duration ms. ExpandableLayoutListView finds the
 * item by its tag and calls expand or collapse on row clicks, and the header gets an
 * ExpandableLayoutItemTouchListener for its touches.
 */
package com.solmelin.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.musicvideo.expandable.R;

public class ExpandableLayoutItem extends RelativeLayout {

    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private FrameLayout headerLayout;
    private FrameLayout contentLayout;

    private Integer duration;

    Boolean animating = false;
    Boolean expanded = false;
    /**
     * Starts true, and collapse sets it false; getPendingTouch exposes it to other code.
     */
    Boolean pendingTouch = true;

    private void initView(Context context, AttributeSet attrs){
        View view = View.inflate(context, R.layout.view_expandable, this);
        headerLayout = (FrameLayout)view.findViewById(R.id.view_expandable_headerlayout);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        int headerLayoutId = a.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, -1);
        int contentLayoutId = a.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);
        contentLayout = (FrameLayout)view.findViewById(R.id.view_expandable_contentLayout);

        // A missing header or content id is an error, and the TypedArray is recycled before the
        // throw.
        if(headerLayoutId == -1 || contentLayoutId == -1){
            a.recycle();
            throw new IllegalArgumentException("HeaderLayout and ContentLayout cannot be null!");

        }

        // In the layout editor the frames stay empty, with no tag or touch listener.
        if(isInEditMode()){
            a.recycle();
            return;
        }

        // Falls back to the platform's short animation time when el_duration is not set.
        duration = a.getInt(R.styleable.ExpandableLayout_el_duration, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));
        a.recycle();

        View headerview = View.inflate(context, headerLayoutId, null);
        headerview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerLayout.addView(headerview);
        // ExpandableLayoutListView passes this class name to findViewWithTag to find the item in
        // each row.
        setTag(ExpandableLayoutItem.class.getName());

        View contentview = View.inflate(context, contentLayoutId, null);

        contentview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentLayout.addView(contentview);
        contentLayout.setVisibility(View.GONE);

        headerLayout.setOnTouchListener(new ExpandableLayoutItemTouchListener(this));
    }

    /**
     * Collapses at once, with no animation and without touching the animating flag.
     */
    public final void hide() {
        final FrameLayout Container = contentLayout;

        Container.getLayoutParams().height = 0;
        Container.invalidate();

        Container.setVisibility(View.GONE);
        expanded = false;
    }

    /**
     * Opens at once to WRAP_CONTENT height, and does nothing if the item is already expanded.
     */
    public final void show() {
        if (!expanded) {
            contentLayout.setVisibility(View.VISIBLE);
            expanded = true;

            final FrameLayout Container = contentLayout;

            Container.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            Container.invalidate();
        }
    }

    public final Boolean getExpanded() {
        return expanded;
    }

    public final void expand() {
        if(!animating) {

            final FrameLayout Container = contentLayout;

            // Set before the animation runs, so getExpanded reports the target state while the
            // item animates.
            expanded = true;

            // The content is GONE and has no current size, so it is measured at the parent's exact
            // width with an unbounded height to get the full height it needs.
            final int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) Container.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
            Container.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int measuredHeight = Container.getMeasuredHeight();

            // Height 0 before VISIBLE, so the first frame starts from nothing rather than full
            // height.
            Container.getLayoutParams().height = 0;
            Container.setVisibility(View.VISIBLE);

            Animation expandAnimation = new ExpandAnimation2(this, Container, measuredHeight);
            expandAnimation.setDuration(duration);
            Container.startAnimation(expandAnimation);
            animating = true;
            // The delay equals the animation length.
            new Handler().postDelayed(new ResetAnimatingRunnable(this), duration);
        }
    }


    /**
     * Ignored while animating, but pendingTouch is cleared in every case.
     */
    public final void collapse() {
        if(!animating) {

            final FrameLayout Container = contentLayout;

            expanded = false;
            // The current measured height from the last layout pass is the height the collapse
            // shrinks from.
            final int measuredHeight = Container.getMeasuredHeight();

            Animation collapseAnimation = new CollapseAnimation2(this, Container, measuredHeight);
            collapseAnimation.setDuration(duration);
            Container.startAnimation(collapseAnimation);
            animating = true;
            new Handler().postDelayed(new ResetAnimatingTask(this), duration);
        }
        pendingTouch = false;
    }

    public final Boolean getPendingTouch() {
        return pendingTouch;
    }
}
