/*
 * Full-screen editor for one label. showLabel loads a TextDrawer into the fixed text view and
 * opens the soft keyboard. confirmLabel, triggered by the OK button, closes the keyboard and
 * passes the drawer to the sticker view as a label sticker. A keyboard close is detected in
 * onSizeChanged when the height equals its first measured value; the editor then hides and sets
 * the stickers' visibility. The sticker, list and insta text views are injected by setters, and
 * onSizeChanged dereferences the sticker and list views directly, so both must be set before the
 * editor is shown.
 */
package com.solmelin.instatextview.labelview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.solmelin.instatextview.R;
import com.solmelin.instatextview.edit.LHH_TextFixedView3;
import com.solmelin.instatextview.textview.LHHInstaTextView3;
import com.solmelin.instatextview.textview.LHHShowTextStickerView3;
import com.solmelin.lib.text.TextDrawer;

public class LHHEditLabelView3 extends FrameLayout
{

	private FrameLayout editLabelLayout;
	private Context context;
	/**
	 * First nonzero height seen by onSizeChanged. It is the reference for telling whether the
	 * keyboard is open.
	 */
	private int initialHeight;
	/**
	 * Stays false until the first size change, so the first layout pass is not treated as the
	 * keyboard closing.
	 */
	private boolean sizeChecked;

	/**
	 * True makes confirmLabel add a new label sticker. False, set by clearHideToSticker, only
	 * refreshes stickers and makes any non-VISIBLE state remove all child views.
	 */
	boolean hideToSticker = true;

	LHHInstaTextView3 instaTextView;
	LHHShowTextStickerView3 stickerView;
	LHHListLabelView3 listView;
	LHH_TextFixedView3 fixedView;
	InputMethodManager inputMethodManager;
	String labelText;

	public LHHEditLabelView3(Context context)
	{
		super(context);
		initView(context);
	}

	public LHHEditLabelView3(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context)
	{
		this.context = context;
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(R.layout.bm_text_edit_label_view, null);
		editLabelLayout = (FrameLayout) contentView.findViewById(R.id.edit_label_layout);

		LinearLayout button_label_ok = (LinearLayout) contentView.findViewById(R.id.button_label_ok);
		button_label_ok.setOnClickListener(new EditLabel3OkListener(this));

		LinearLayout button_label_back = (LinearLayout) contentView.findViewById(R.id.button_label_back);
		button_label_back.setOnClickListener(new EditLabel3BackListener(this));

		fixedView = (LHH_TextFixedView3) contentView.findViewById(R.id.label_fixed_view);
		inputMethodManager = (InputMethodManager) fixedView.getContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		fixedView.setOnEditorActionListener(new EditLabel3EditorActionListener(this));
		addView(contentView);
	}

	/**
	 * Closes the keyboard, then acts only when a sticker view and a drawer both exist. It either
	 * hides this view and adds the finished drawer via addLabelSticker, or refreshes the stickers.
	 * Both branches notify the insta text view and detach the drawer from the fixed view.
	 */
	void confirmLabel()
	{
		if (inputMethodManager != null && fixedView != null)
			inputMethodManager.hideSoftInputFromWindow(fixedView.getWindowToken(), 0);
		if (stickerView != null && fixedView.getTextDrawer() != null)
		{
			if (hideToSticker)
			{
				setVisibility(View.INVISIBLE);
				fixedView.getTextDrawer().finishEditing();
				stickerView.addLabelSticker(fixedView.getTextDrawer());
				if (instaTextView != null)
					instaTextView.finishLabelEdit();
			}
			else
			{
				stickerView.refreshStickers();
				if (instaTextView != null)
					instaTextView.finishLabelEdit();
			}
			fixedView.setTextDrawer(null);
		}
	}

	/**
	 * Null data gets a new empty drawer, and only non-null data stores its text in labelText.
	 * Exceptions are printed and swallowed, so the view may stay visible.
	 */
	public final void showLabel(TextDrawer data)
	{
		try
		{
			// Shown first, so fixedView.onShown runs before a drawer is attached and focus is
			// requested.
			setVisibility(View.VISIBLE);
			if (data == null)
				data = new TextDrawer(getContext(), "");
			else labelText = data.getText();
			fixedView.setTextDrawer(data);
			// Focus is taken before showSoftInput, which opens the keyboard for the focused view.
			fixedView.setFocusable(true);
			fixedView.setFocusableInTouchMode(true);
			fixedView.requestFocus();
			inputMethodManager.showSoftInput(fixedView, 0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Passes visibility on to the fixed view. Every non-VISIBLE value, GONE included, is handled
	 * as hidden.
	 */
	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		if (visibility == VISIBLE)
			fixedView.onShown();
		else
		{
			// After clearHideToSticker, hiding also removes the inflated content from this view.
			if (!hideToSticker)
				removeAllViews();
			if (fixedView != null)
				fixedView.onHidden();
		}
	}

	/**
	 * Example: the first call with h=1800 stores 1800 and is skipped. Opening the keyboard at
	 * h=1100 gives a difference of 700, so nothing happens. Returning to 1800 gives 0, which hides
	 * a still-visible editor.
	 */
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		// Zero is not kept as the reference, so the next size change supplies it.
		if (initialHeight == 0)
			initialHeight = h;
		// back at the initial height means the soft keyboard was closed
		if (sizeChecked && getVisibility() != INVISIBLE
				&& (initialHeight - h) == 0)
		{
			setVisibility(INVISIBLE);
			stickerView.setStickersVisibility(0);
			if (listView.getVisibility() == INVISIBLE
					&& instaTextView != null)
				new Handler().post(new HideLabel3Runnable(this));
		}
		sizeChecked = true;
	}

	public final void setStickerView(LHHShowTextStickerView3 acColorView)
	{
		stickerView = acColorView;
	}

	public final void setListView(LHHListLabelView3 labelView) {
		this.listView = labelView;
	}

	/**
	 * Always consumes touches, so nothing behind this overlay receives them.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		super.onTouchEvent(event);
		return true;
	}

	/**
	 * One-way switch. This class never sets hideToSticker back to true.
	 */
	public final void clearHideToSticker()
	{
		hideToSticker = false;
	}

	public final void setInstaTextView(LHHInstaTextView3 instaTextView) {
		this.instaTextView = instaTextView;
	}
}
