/*
 * Label picker panel: a ViewPager of labels, three category buttons and a back button. Each button
 * is wired to a listener that holds this view. applyLabel hides the panel and opens the injected
 * LHHEditLabelView on the given drawer. Visibility changes are passed to the pager adapter, and
 * the edit, sticker and insta text views are supplied through setters.
 */
package com.solmelin.instatextview.labelview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.textview.LHHInstaTextView;
import com.solmelin.instatextview.textview.LHHShowTextStickerView;
import com.solmelin.lib.text.TextDrawer;

public class LHHListLabelView extends FrameLayout
{

	protected View contentView;
	ViewPager pager;
	private LabelPagerAdapter adapter;
	View newYearButton;
	View loveButton;
	View labelButton;
	protected LHHEditLabelView editLabelView;
	protected LHHShowTextStickerView stickerView;
	protected LHHInstaTextView instaTextView;

	/**
	 * Deselects all three category buttons, which leaves none highlighted until one is selected
	 * again.
	 */
	void clearButtonSelection()
	{
		newYearButton.setSelected(false);
		loveButton.setSelected(false);
		labelButton.setSelected(false);
	}

	public LHHListLabelView(Context context)
	{
		super(context);
		initView();
	}

	public LHHListLabelView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView();
	}

	private void initView()
	{

		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		contentView = inflater.inflate(R.layout.bm_text_list_label_view, null);

		pager = (ViewPager) contentView.findViewById(R.id.label_view_pager);
		adapter = new LabelPagerAdapter(this);
		pager.setAdapter(adapter);
		pager.setOnPageChangeListener(new LabelPageChangeListener(this));


		View button_back = contentView.findViewById(R.id.button_back);
		button_back.setOnClickListener(new ListBackClickListener(this));

		newYearButton = contentView.findViewById(R.id.btn_label_new_year);
		newYearButton.setOnClickListener(new NewYearClickListener(this));

		loveButton = contentView.findViewById(R.id.btn_label_love);
		loveButton.setOnClickListener(new LoveClickListener(this));

		labelButton = contentView.findViewById(R.id.btn_label_label);
		labelButton.setOnClickListener(new LabelClickListener(this));

		// The new-year category starts out highlighted.
		newYearButton.setSelected(true);

		addView(contentView);
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		// Checked because the adapter is only assigned in initView.
		if(adapter != null)
		{
			if (visibility == VISIBLE)
				adapter.onShown();
			else if (visibility == 4)
				adapter.onHidden();
		}
	}

	/**
	 * Does nothing if no edit view is injected or the data is null. Otherwise this panel hides
	 * before the editor is shown with the drawer.
	 */
	public final void applyLabel(TextDrawer data)
	{
		if (editLabelView != null && data != null)
		{
			setVisibility(View.INVISIBLE);
			editLabelView.showLabel(data);
		}
	}

	public final void setEditLabelView(LHHEditLabelView labelView)
	{
		editLabelView = labelView;
	}

	/**
	 * Always consumes touches, so touches on the panel never reach the views below it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);
		return true;
	}
	
	public final void setInstaTextView(LHHInstaTextView instaTextView) {
		this.instaTextView = instaTextView;
	}
	
	public final void setStickerView(LHHShowTextStickerView labelView) {
		stickerView = labelView;
	}
}
