/*
 * ListView whose rows contain ExpandableLayoutItem views. An item click collapses the items of the
 * other visible rows and toggles the clicked one before normal click handling runs. The scroll
 * listener is fixed to ExpandableLayoutListViewScrollListener.
 */
package com.solmelin.expandable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

public class ExpandableLayoutListView extends ListView {


    /**
     * Most recently clicked position; -1 before any click.
     */
    Integer expandedPosition = -1;

    public ExpandableLayoutListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new ExpandableLayoutListViewScrollListener(this));
    }

    public ExpandableLayoutListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOnScrollListener(new ExpandableLayoutListViewScrollListener(this));
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {

        expandedPosition = position;
        // Every visible child must contain an item carrying the class-name tag, otherwise
        // findViewWithTag returns null and the collapse call throws.
        for(int i = 0; i < getChildCount(); i++){
            if(i != (position - getFirstVisiblePosition())) {
                ExpandableLayoutItem eli = (ExpandableLayoutItem)(getChildAt(i)).findViewWithTag(ExpandableLayoutItem.class.getName());
                eli.collapse();
            }
        }
        // The child index is relative to the first visible row: position 9 with first visible
        // position 5 gives child 4.
        ExpandableLayoutItem eli = (ExpandableLayoutItem)(getChildAt(position - getFirstVisiblePosition())).findViewWithTag(ExpandableLayoutItem.class.getName());
        if(eli.getExpanded()) {
            eli.collapse();
        }
        else {
            eli.expand();
        }
        return super.performItemClick(view, position, id);
    }


    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener) {
        // Any other listener type is rejected with IllegalArgumentException.
        if(!(scrollListener instanceof ExpandableLayoutListViewScrollListener)){
            throw new IllegalArgumentException("OnScrollListner must be an OnExpandableLayoutScrollListener");
        }
        super.setOnScrollListener(scrollListener);
    }

}
