/*
 * RelativeLayout that inflates a header and a content panel from resource ids given as XML
 * attributes, starts with the content hidden, and expands or collapses it when the header is
 * clicked. The click path runs through ExpandClickListener, CollapseAnimation, ExpandAnimation and
 * ClickResetRunnable, which share this class's package-visible fields contentLayout, animation,
 * animating, expanded and duration.
 */
package com.solmelin.expandable;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.musicvideo.expandable.R;

public class ExpandableLayout extends RelativeLayout{

	private FrameLayout headerLayout;

	FrameLayout contentLayout;
	Animation animation;

	/**
	 * Boxed flags shared across the package: animating blocks clicks until ClickResetRunnable
	 * clears it, and expanded is set by the animations on their final frame.
	 */
	Boolean animating = false;
	Boolean expanded = false;
	/**
	 * Animation length in ms. It stays null unless initView reaches its full path, which is also
	 * the only path that attaches the click listener that reads this field.
	 */
	Integer duration;


	public ExpandableLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public ExpandableLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context, attrs);
	}

	private void initView(Context context, AttributeSet attrs){
		// Inflating with this view as root attaches the template to it, so the returned view is
		// this layout and the lookups below search its new children.
		View view = View.inflate(context, R.layout.view_expandable, this);
		headerLayout = (FrameLayout)view.findViewById(R.id.view_expandable_headerlayout);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
		int headerLayoutId = a.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, -1);
		int contentLayoutId = a.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, -1);
		contentLayout = (FrameLayout)view.findViewById(R.id.view_expandable_contentLayout);

		// If either attribute is missing, the layout keeps its empty frames and gets no click
		// listener, so the header does nothing.
		if(headerLayoutId == -1 || contentLayoutId == -1){
			a.recycle();
			return;
		}

		// In the layout editor nothing more is inflated, so previews show only the empty frames.
		if(isInEditMode()){
			a.recycle();
		}
		else{
			// Falls back to the platform's short animation time when el_duration is not set.
			duration = a.getInt(R.styleable.ExpandableLayout_el_duration, getContext().getResources().getInteger(android.R.integer.config_shortAnimTime));

			View headerview = View.inflate(getContext(), headerLayoutId, null);
			headerview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			headerLayout.addView(headerview);

			View contentview = View.inflate(getContext(), contentLayoutId, null);
			contentview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			contentLayout.addView(contentview);
			// Starting GONE matches expanded = false, and it is the state ExpandClickListener
			// tests to choose expand over collapse.
			contentLayout.setVisibility(View.GONE);
			headerLayout.setOnClickListener(new ExpandClickListener(this));
			a.recycle();
		}
	}

	@Override
	public void setLayoutAnimationListener(
			final Animation.AnimationListener animationListener) {
		// Only the animation object that exists at call time gets the listener. That object is
		// null before the first click, and every click replaces it, so animations created
		// afterwards do not get this listener.
		if(animation != null){
			animation.setAnimationListener(animationListener);
		}
	}
}
