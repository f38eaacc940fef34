/*
 * Horizontal list built on HListView whose rows hold ExpandableLayoutHItem views. On each item
 * click it collapses the items of the other visible rows and toggles the clicked one. Its scroll
 * listener is fixed to ExpandableLayoutHScrollListener. While a row expands, ScrollToChildListener
 * calls scrollToChild with that row's position on every animation frame, so the list follows the
 * growing row.
 */
package com.solmelin.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;

import it.sephiroth.android.library.widget.AbsHListView;
import it.sephiroth.android.library.widget.HListView;

public class ExpandableLayoutHListView extends HListView {

    /**
     * Position of the most recent item click, whether it expanded or collapsed a row; -1 until the
     * first click.
     */
    Integer expandedPosition = -1;
    public ExpandableLayoutHListView(android.content.Context context) {
        super(context);
        setOnScrollListener(new ExpandableLayoutHScrollListener(this));
    }

    public ExpandableLayoutHListView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new ExpandableLayoutHScrollListener(this));
    }

    public ExpandableLayoutHListView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(new ExpandableLayoutHScrollListener(this));
    }

    /**
     * Collapses every other visible row, then toggles the clicked one. Every visible row must
     * contain an ExpandableLayoutHItem carrying the tag set in its initView. The child index is
     * position - getFirstVisiblePosition().
     */
    @Override
    public boolean performItemClick(final View view, final int position, final long id) {
        expandedPosition = position;
        for(int i = 0; i < getChildCount(); i++){
            if(i != (position - getFirstVisiblePosition())) {
                // Each other row's item is found by its tag, and collapse also clears that item's
                // pendingTouch, even when the item is already animating.
                ExpandableLayoutHItem elh = (ExpandableLayoutHItem)getChildAt(i).findViewWithTag(ExpandableLayoutHItem.class.getName());
                elh.collapse();
            }
        }
        // For example, position 7 with first visible position 4 selects child 3.
        ExpandableLayoutHItem elh = (ExpandableLayoutHItem)getChildAt(position - getFirstVisiblePosition()).findViewWithTag(ExpandableLayoutHItem.class.getName());
        if(elh.getExpanded()) {
            elh.collapse();

        }
        else {
            // The listener is stored before expand, so the first animation frame already triggers
            // scrollToChild.
            elh.setListener(new ScrollToChildListener(this, position));
            elh.expand();
        }

        // The toggle starts before the regular click dispatch, so an OnItemClickListener runs
        // after the row's animation has already begun.
        return super.performItemClick(view, position, id);
    }


    @Override
    public final void setOnScrollListener(final AbsHListView.OnScrollListener scrollListener) {
        // Any other listener type is rejected with IllegalArgumentException, so the listener
        // installed by the constructors cannot be swapped for a plain one.
        if(!(scrollListener instanceof ExpandableLayoutHScrollListener)){
            throw new IllegalArgumentException("OnScrollListner must be an OnExpandableLayoutScrollListener");
        }
        super.setOnScrollListener(scrollListener);
    }

    public final void scrollToChild(final int position){
        int firstPos = mFirstPosition;
        int count = getChildCount();
        // No scroll when there is no valid first position, fewer than two children are shown, or
        // count + firstPos exceeds mItemCount.
        if (firstPos == INVALID_POSITION || count <= 1 || count + firstPos > mItemCount) {
            return;
        }

        // Child 1's width is used as the width of every child, and its left edge is the reference
        // point for the offset.
        View sel = getChildAt(1);
        int selectedWidth = sel.getWidth();

        int selectedStart = sel.getLeft();

        int fadingEdgeLength = ViewConfiguration.get(getContext()).getScaledFadingEdgeLength();

        // Worked example: position 6, firstPos 2 and width 120 give num 3 and dy 360. With child 1
        // at left 150, right padding 10 and fading edge 20, the scroll is 360 + (150 - 20) = 490
        // pixels over 200 ms.
        int num = position - firstPos - 1;
        int dy = num * selectedWidth;

        // smooth-scroll so that the expanding child comes into view
        smoothScrollBy( dy + (selectedStart - Math.max(mListPadding.right, fadingEdgeLength)), 200 , true);
    }

}
