/*
 * ListView that draws a copy of the current section's header pinned over its top edge. On each
 * scroll event it asks the PinnedHeaderAdapter for the section of the first visible row, measures
 * that header with the width mode saved in onMeasure, and computes a vertical offset. dispatchDraw
 * then paints the header after the rows. The view registers itself as its own scroll listener and
 * forwards events to any listener given through setOnScrollListener.
 */
package org.zenritec.photoselectorforvideo.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PinnedHeaderListView extends ListView implements AbsListView.OnScrollListener
{
	private PinnedHeaderAdapter pinnedAdapter;
	private View pinnedHeaderView;
	private OnScrollListener scrollListener;
	private int widthMeasureMode;
	private int heightMeasureMode;

	private float pinnedOffsetY;
	private int currentSection = 0;

	private boolean pinnedEnabled = true;

	private int currentViewType = 0;

	public PinnedHeaderListView(Context context)
	{
		super(context);
		// Calls super directly, because the override below only stores an outside listener.
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		super.setOnScrollListener(this);
	}

	public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		super.setOnScrollListener(this);
	}

	@Override
	public void setAdapter(ListAdapter adapter)
	{
		pinnedHeaderView = null;
		// An adapter that is not a PinnedHeaderAdapter throws ClassCastException here, while null
		// passes, as when onBackPressed detaches the adapter. Clearing pinnedHeaderView drops the
		// header built for the old data.
		pinnedAdapter = (PinnedHeaderAdapter) adapter;
		super.setAdapter(adapter);
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		if (scrollListener != null)
		{
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}

		// With no adapter, no rows, pinning off, or list header views still at the top, no header
		// is drawn. Every visible row is made visible again, since an earlier pass may have hidden
		// one.
		if (pinnedAdapter == null || pinnedAdapter.getCount() == 0 || !pinnedEnabled
				|| firstVisibleItem < getHeaderViewsCount())
		{
			pinnedHeaderView = null;
			pinnedOffsetY = 0;
			for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++)
			{
				View item = getChildAt(i - firstVisibleItem);
				if (item != null)
					item.setVisibility(View.VISIBLE);
			}
			return;
		}

		// Turns the list position into an adapter position. For example, with one header view and
		// firstVisibleItem 5, the adapter sees 4.
		firstVisibleItem -= getHeaderViewsCount();
		int section = pinnedAdapter.getSectionForPosition(firstVisibleItem);
		int sectCount = pinnedAdapter.getSectionCount();
		// currentSection stores the section count from the previous pass, so the old header view
		// is offered for reuse only while that count is unchanged.
		View headerView = (currentSection == sectCount) ? pinnedHeaderView : null;
		// currentViewType holds the section that was last laid out. When the section matches and a
		// view is reused, the first layoutHeader call is skipped.
		boolean doNotInvalidate = (section == currentViewType && headerView != null);
		headerView = pinnedAdapter.getHeaderView(section, headerView, this);
		
		if (!doNotInvalidate)
		{
			layoutHeader(headerView);
			currentViewType = section;
		}
		
		pinnedHeaderView = headerView;
		// layoutHeader returns early unless a layout was requested, so this second call measures
		// only when needed.
		layoutHeader(pinnedHeaderView);
		currentSection = sectCount;
		pinnedOffsetY = 0;
		
		// Because firstVisibleItem is now an adapter position, the child index i -
		// firstVisibleItem runs from 0 to visibleItemCount - 1.
		for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++)
		{
			if (pinnedAdapter.isPinnedPosition(i))
			{
				View item = getChildAt(i - firstVisibleItem);
				float itemTopY = item.getTop();
				float headerHeight = pinnedHeaderView.getMeasuredHeight();
				item.setVisibility(View.VISIBLE);
				// A section-start row inside the header's height pushes the header up. For
				// example, header height 40, row top 30 and row height 40 give an offset of -10,
				// so the old header slides out as the next one arrives. A row at or above the top
				// is hidden because the pinned copy covers it.
				if (headerHeight >= itemTopY && itemTopY > 0)
				{
					pinnedOffsetY = itemTopY - item.getHeight();
				}
				else if (itemTopY <= 0)
				{
					item.setVisibility(INVISIBLE);
				}
			}
		}

		// Forces a redraw so dispatchDraw picks up the new header and offset.
		invalidate();
	}

	public void onScrollStateChanged(AbsListView view, int scrollState)
	{
		if (scrollListener != null)
			scrollListener.onScrollStateChanged(view, scrollState);
	}

	private void layoutHeader(View headerView)
	{
		// Skips measuring when nothing requested a layout, so a reused header keeps its last size.
		if (!headerView.isLayoutRequested())
			return;

		int width = getMeasuredWidth();
		ViewGroup.LayoutParams childLayoutParams = headerView.getLayoutParams();
		int heightMode;

		int widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, widthMeasureMode);

		// A positive layout height is used exactly. Zero, WRAP_CONTENT or MATCH_PARENT (the last
		// two are negative) let the header size itself unspecified.
		if (childLayoutParams != null && childLayoutParams.height > 0)
		{
			heightMode = MeasureSpec.EXACTLY;
			heightMode = MeasureSpec.makeMeasureSpec(childLayoutParams.height, heightMode);
		} else
		{
			heightMode = MeasureSpec.UNSPECIFIED;
			heightMode = MeasureSpec.makeMeasureSpec(0, heightMode);
		}

		headerView.measure(widthMeasureSpec, heightMode);
		headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
	}

	protected void dispatchDraw(Canvas canvas)
	{
		super.dispatchDraw(canvas);
		if (pinnedAdapter != null && pinnedEnabled && pinnedHeaderView != null)
		{
			// The translate and clip happen between save and restoreToCount, so the canvas returns
			// to its prior state afterward. The clip keeps the header within its measured height.
			int saveCount = canvas.save();
			canvas.translate(0, pinnedOffsetY);
			canvas.clipRect(0, 0, getWidth(), pinnedHeaderView.getMeasuredHeight());
			pinnedHeaderView.draw(canvas);
			canvas.restoreToCount(saveCount);
		}
	}

	/**
	 * Stores the listener for forwarding rather than replacing this view as the real scroll
	 * listener.
	 */
	public void setOnScrollListener(OnScrollListener l)
	{
		this.scrollListener = l;
	}

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Keeps the width mode so layoutHeader measures the header the same way the list itself
		// was measured.
		widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
		heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
	}
}
