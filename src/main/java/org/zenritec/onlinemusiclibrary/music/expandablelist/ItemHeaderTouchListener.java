package org.zenritec.onlinemusiclibrary.music.expandablelist;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch handler for an item's header. When the item is expanded, ACTION_DOWN is consumed so the
 * header keeps receiving the gesture. The following ACTION_UP then collapses the item, sets
 * closable to true and notifies any CollapseListener. On a collapsed item, every event returns
 * false and is left for other handlers.
 */
final class ItemHeaderTouchListener implements View.OnTouchListener {

    final ExpandableLayoutItem item;

    ItemHeaderTouchListener(ExpandableLayoutItem item) {
        this.item = item;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Log.i("Tag", "Header clicked");
        if (item.getExpanded()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    Log.i("Tag", "Header clicked2");
                    item.collapse();
                    // Set after collapse, which clears this flag, so the scroll listener treats
                    // this row as closed on purpose and does not re-open it.
                    item.closable = true;
                    if(item.collapseListener != null) {
                        item.collapseListener.onCollapsed();
                    }
                    break;
            }
        }
        // Checked again because the collapse above has already cleared expanded, so the ACTION_UP
        // that collapsed the item returns false.
        if (item.getExpanded()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    return true;
            }
        }
        return false;
    }
}
