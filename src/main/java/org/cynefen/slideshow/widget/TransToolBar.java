/*
 * Shows a horizontal expandable list of transition resources taken from the shared
 * TransitionManager. A tap on a plain item goes straight to the select listener. A tap on a group
 * item fills that row's inner list with the group's members, sizes it, hands taps on it to
 * TransGroupClickListener, and then lets the expandable parent handle the click.
 * TransGroupClickListener reads the selectListener field, so setSelectListener covers taps at both
 * levels.
 */
package org.cynefen.slideshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.solmelin.expandable.ExpandableLayoutHListView;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.trans.TransGroup;
import org.cynefen.slideshow.trans.TransGroupAdapter;
import org.cynefen.slideshow.trans.TransListAdapter;
import org.cynefen.slideshow.trans.TransitionManager;
import org.cynefen.slideshow.trans.TransRes;
import org.cynefen.slideshow.trans.TransSelectListener;

public class TransToolBar extends ExpandableLayoutHListView {
    TransSelectListener selectListener;

    public TransToolBar(Context context) {
        super(context);
        initialize();
    }

    public TransToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TransToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Every constructor calls this, so the adapter is built from the manager's list however the
     * view is created.
     */
    private void initialize() {
        TransitionManager manager = TransitionManager.getInstance(getContext());
        setAdapter(new TransListAdapter(getContext(), manager.getResList()));
    }

    public final void setSelectListener(TransSelectListener listener) {
        this.selectListener = listener;
    }

    @Override
    public final boolean performItemClick(View view, int position, long id) {
        // The position indexes the manager's full list, the same list the adapter was built from
        // in initialize, so the two must stay in step.
        TransRes res = TransitionManager.getInstance(getContext()).getRes(position);
        boolean result;
        if (res.isGroup()) {
            TransGroup group = new TransGroup(getContext(), res.getGroupName());
            TransGroupAdapter groupAdapter = new TransGroupAdapter(getContext(), group.getResList());
            LHHWBHorizontalListView listView = (LHHWBHorizontalListView) view.findViewById(R.id.item_listView);
            listView.bindAdapter(groupAdapter);
            // The inner list's width grows with the member count; for example, 4 members at a 60px
            // item width give a 240px list.
            listView.getLayoutParams().width = (int) (groupAdapter.getCount() * getResources().getDimension(R.dimen.trans_group_content_width));
            listView.setOnItemClickListener(new TransGroupClickListener(this, groupAdapter, group));
            result = super.performItemClick(view, position, id);
        } else {
            if (selectListener != null) selectListener.onTransSelected(res);
            // Plain items return true without calling super, so the expandable parent never
            // expands for them.
            result = true;
        }
        return result;
    }
}
