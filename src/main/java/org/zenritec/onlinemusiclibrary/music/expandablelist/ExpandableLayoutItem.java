/*
 * One row of an expandable list: a header and a content area inflated from attributes, plus an
 * add-button container in the header that fades in when the row opens and hides when it closes.
 * expand and collapse animate the content height and use the animating flag plus a delayed
 * Item*EndRunnable to ignore calls while a run is in progress. expandImmediately and
 * collapseImmediately change state without animation for ExpandableScrollListener.
 * ItemHeaderTouchListener collapses the row on touch release, and ExpandableLayoutListView finds
 * each row through the tag that initView sets.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.zenritec.onlinemusiclibrary.R;

public class ExpandableLayoutItem extends RelativeLayout {

    /**
     * True from the start of expand or collapse until its end runnable fires duration milliseconds
     * later.
     */
    Boolean animating = false;
    /**
     * Set at the start of expand or collapse, not when the animation ends, so getExpanded reports
     * the target state during a run.
     */
    Boolean expanded = false;
    /**
     * Set to false by every collapse call and back to true by the header touch handler.
     * ExpandableScrollListener re-opens the expanded position only when this flag is false, so a
     * row closed by a header tap stays closed while scrolling.
     */
    Boolean closable = true;
    private FrameLayout contentLayout;
    FrameLayout headerLayout;
    private Integer duration;

    /**
     * Optional; null means the header touch handler skips the callback.
     */
    CollapseListener collapseListener;

    public final void setCollapseListener(CollapseListener collapseListener) {
        this.collapseListener = collapseListener;
    }

    public ExpandableLayoutItem(Context context) {
        super(context);
    }

    /**
     * Only the attribute-based constructors build the header and content; an item made with the
     * Context-only constructor has no header or content frames.
     */
    public ExpandableLayoutItem(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public ExpandableLayoutItem(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        View v = inflate(context, R.layout.view_expandable_vertical, this);

        headerLayout = v.findViewById(R.id.view_expandable_headerlayout);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandableLayout);

        int headerLayoutId = attributes.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, -1);
        int contentLayoutId = attributes.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);

        contentLayout = v
                .findViewById(R.id.view_expandable_contentLayout);
        if (headerLayoutId == -1
                || contentLayoutId == -1) {
            throw new IllegalArgumentException(
                    "HeaderLayout and ContentLayout cannot be null!");
        } else {
            if (!isInEditMode()) {
                duration = attributes
                        .getInt(R.styleable.ExpandableLayout_el_duration,
                                getContext().getResources().getInteger(
                                        android.R.integer.config_shortAnimTime));
                // The attributes are recycled here, after the last read of a value from them.
                attributes.recycle();

                View headerView = View.inflate(context, headerLayoutId, null);
                headerView.setLayoutParams(new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                headerLayout.addView(headerView);
                // ExpandableLayoutListView and ExpandableScrollListener locate this item inside
                // each list row by calling findViewWithTag with this class name.
                setTag(ExpandableLayoutItem.class.getName());

                View contentView = View.inflate(context, contentLayoutId, null);
                contentView.setLayoutParams(new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                contentLayout.addView(contentView);
                contentLayout.setVisibility(View.GONE);
                // The header uses a touch listener rather than a click listener, so that collapse
                // happens on ACTION_UP.
                headerLayout.setOnTouchListener(new ItemHeaderTouchListener(this));
                Button addBtn = headerLayout.findViewById(R.id.add_btn);
                addBtn.setOnClickListener(new AddButtonClickListener(this));
                View addBtnCont = headerLayout.findViewById(R.id.add_btn_container);
                addBtnCont.setOnClickListener(new AddContainerClickListener(this));
                // The inflated content layout must contain music_cut_container, and the header
                // layout must contain add_btn and add_btn_container, for the listener setup to
                // find them.
                View musicCut = contentView.findViewById(R.id.music_cut_container);
                musicCut.setOnClickListener(new ContentClickListener(this));

            }
        }
    }

    /**
     * Used while scrolling: sets height 0 and hides the content at once, without an animation or
     * the animating lock.
     */
    public void collapseImmediately() {
        contentLayout.getLayoutParams().height = 0;
        contentLayout.invalidate();
        contentLayout.setVisibility(View.GONE);
        expanded = false;
        hideAddButton();
    }

    /**
     * Shows the content at WRAP_CONTENT height without animating. The add button is shown at full
     * alpha even if the item was already open.
     */
    public void expandImmediately() {
        if(!expanded) {
            Log.i("Test", "open show now");
            contentLayout.setVisibility(View.VISIBLE);
            expanded = true;
            contentLayout.getLayoutParams().height = LayoutParams.WRAP_CONTENT;
            contentLayout.invalidate();
        } else {
            Log.i("Test", "already open show now");
        }
        updateAddButton(true);
    }

    public final Boolean getExpanded(){
        return this.expanded;
    }

    /**
     * Measures the content at the parent's exact width with unbounded height to get the full
     * height, then starts from height 0 and animates up to that height. While animating, only the
     * add-button fade still runs.
     */
    public void expand() {
        if (!animating) {
            View v = contentLayout;
            this.expanded = true;
            // Example: with a parent 400 px wide and content that needs 120 px of height,
            // targetHeight is 120.
            v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            final int targetHeight = v.getMeasuredHeight();

            // The height is reset before the view is made visible, so the first frame does not
            // flash the content at its full height.
            v.getLayoutParams().height = 0;
            v.setVisibility(View.VISIBLE);
            Animation animation = new ItemExpandAnimation(this, v, targetHeight);
            animation.setDuration(duration);
            v.startAnimation(animation);
            animating = true;

            // Clears the lock after duration milliseconds; this timer runs separately from the
            // animation's own end.
            new Handler().postDelayed(new ItemExpandEndRunnable(this), duration);
        }
        updateAddButton(false);
    }

    /**
     * Animates the content from its last measured height down to 0. closable is cleared and the
     * add button hidden even when a run already in progress causes the animation to be skipped.
     */
    public void collapse(){
        if (!animating) {
            View v = contentLayout;
            this.expanded = false;
            final int initialHeight = v.getMeasuredHeight();

            Animation a = new ItemCollapseAnimation(this, v, initialHeight);
            a.setDuration(this.duration);
            v.startAnimation(a);
            animating = true;

            new Handler().postDelayed(new ItemCollapseEndRunnable(this), duration);
        }
        closable = false;
        hideAddButton();

    }

    /**
     * true shows the container at once at full alpha; false starts it at alpha 0 and fades it in
     * over duration, and AddButtonAnimationListener then fixes the alpha at 1.
     */
    private void updateAddButton(boolean expand) {
        if(headerLayout != null) {
            if(expand) {
                headerLayout.findViewById(R.id.add_btn_container).setAlpha(1f);
                headerLayout.findViewById(R.id.add_btn_container).setVisibility(View.VISIBLE);
            } else {
                headerLayout.findViewById(R.id.add_btn_container).setAlpha(0f);
                headerLayout.findViewById(R.id.add_btn_container).setVisibility(View.VISIBLE);
                AlphaAnimation animation = new AlphaAnimation(0f, 1f);
                animation.setDuration(duration);
                animation.setAnimationListener(new AddButtonAnimationListener(this));
                headerLayout.findViewById(R.id.add_btn_container).startAnimation(animation);
            }
        }
    }

    /**
     * INVISIBLE keeps the container's space in the header, so the header size does not change.
     */
    private void hideAddButton() {
        if(headerLayout != null) {
            headerLayout.findViewById(R.id.add_btn_container).setVisibility(View.INVISIBLE);
        }
    }

    public final Boolean getClosable() {
        return closable;
    }


    /**
     * Public and never written in this file; it starts at 0.
     */
    public int position = 0;
}
