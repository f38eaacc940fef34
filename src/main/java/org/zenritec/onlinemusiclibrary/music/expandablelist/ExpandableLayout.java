/*
 * A RelativeLayout with a tappable header and a collapsible content area; both are inflated from
 * layout resources named in XML attributes into two frames of a shared template. After the
 * constructor fills the frames and hides the content, HeaderClickListener toggles the content
 * based on its visibility. Each toggle stores a CollapseAnimation or ExpandAnimation in
 * currentAnimation. The animating flag, cleared by a delayed ClickLockReleaser, makes the listener
 * ignore taps while a run is in progress. The expanded flag is set only by the animations on their
 * final frame.
 */
package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import org.zenritec.onlinemusiclibrary.R;

public class ExpandableLayout extends RelativeLayout {

    /**
     * The animation started by the most recent header tap; setLayoutAnimationListener attaches
     * listeners to it.
     */
    Animation currentAnimation;
    /**
     * Set to true by HeaderClickListener when an animation starts and cleared by ClickLockReleaser
     * duration milliseconds later; header taps are ignored while it is true.
     */
    Boolean animating = false;
    Boolean expanded = false;
    FrameLayout contentLayout;
    /**
     * Animation length in milliseconds, taken from el_duration or else the platform short
     * animation time. It stays null in edit mode.
     */
    Integer duration;

    private FrameLayout headerLayout;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayout(context, attrs);
    }

    public ExpandableLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        initLayout(context, attrs);
    }

    private void initLayout(Context context, AttributeSet attrs) {
        View v = inflate(context, R.layout.view_expandable_vertical, this);

        headerLayout = v.findViewById(R.id.view_expandable_headerlayout);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.ExpandableLayout);

        // -1 marks an attribute that was not supplied; if either attribute is missing,
        // construction fails with an IllegalArgumentException.
        int headerLayoutId = attributes.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, -1);
        int contentLayoutId = attributes.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);

        contentLayout = v
                .findViewById(R.id.view_expandable_contentLayout);
        if (headerLayoutId == -1
                || contentLayoutId == -1) {
            throw new IllegalArgumentException(
                    "HeaderLayout and ContentLayout cannot be null!");
        } else {
            // In the layout editor nothing is inflated into the frames and no header listener is
            // set, so the view shows only the empty template.
            if (!isInEditMode()) {
                duration = attributes
                        .getInt( R.styleable.ExpandableLayout_el_duration,
                                getContext().getResources().getInteger(
                                        android.R.integer.config_shortAnimTime));

                View headerView = View.inflate(context, headerLayoutId, null);
                headerView.setLayoutParams(new ViewGroup.LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
                headerLayout.addView(headerView);

                View contentView = View.inflate(context, contentLayoutId, null);
                contentView.setLayoutParams(new ViewGroup.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
                contentLayout.addView(contentView);
                // The content starts hidden; HeaderClickListener reads this visibility to choose
                // between expanding and collapsing.
                contentLayout.setVisibility(View.GONE);
                headerLayout.setOnClickListener(new HeaderClickListener(this));
                attributes.recycle();
            }
        }
    }

    @Override
    public void setLayoutAnimationListener(
            Animation.AnimationListener animationListener) {
        // currentAnimation is null until the first header tap; a call before one does nothing.
        if (currentAnimation != null) {
            currentAnimation.setAnimationListener(animationListener);
        }
    }
}
