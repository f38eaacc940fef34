/*
 * Backs the label list's ViewPager with one page per label group. A page is inflated when the
 * pager asks for it. It is filled with one full-width image per label, drawn from a TextDrawer
 * with the label's look and set to open that label on tap. The page view itself is the key the
 * pager tracks. setGroups swaps in new groups, and since every page reports POSITION_NONE, all
 * pages are then rebuilt.
 */
package com.solmelin.instatextview.online;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solmelin.instatextview.R;
import com.solmelin.lib.text.TextDrawer;

import java.util.ArrayList;
import java.util.List;

/**
 * A page for each label group of the server, a column of label previews.
 */
final class OnlineLabelPagerAdapter extends PagerAdapter {

    final LHH_OnlineListLabelView view;
    /**
     * Empty until setGroups, so the pager shows no page before the labels arrive.
     */
    private List<List<OnlineLabel>> groups = new ArrayList<List<OnlineLabel>>();

    OnlineLabelPagerAdapter(LHH_OnlineListLabelView view) {
        this.view = view;
    }

    final void setGroups(List<List<OnlineLabel>> groups) {
        this.groups = groups;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return groups.size();
    }

    @Override
    public final boolean isViewFromObject(View v, Object object) {
        return v == object;
    }

    @Override
    public final int getItemPosition(Object object) {
        // Every existing page counts as changed, so after notifyDataSetChanged the pager destroys
        // and recreates them all.
        return POSITION_NONE;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View page = LayoutInflater.from(view.getContext()).inflate(R.layout.bm_text_label_pager_view_x1, container, false);
        LinearLayout list = (LinearLayout) page.findViewById(R.id.label_list);
        for (OnlineLabel label : groups.get(position)) {
            TextDrawer drawer = label.createDrawer(view.getContext());
            // Each preview is the label drawn at the drawer's own size on a new, transparent
            // ARGB_8888 bitmap. The previews are drawn again whenever the page is recreated.
            Bitmap preview = Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888);
            drawer.draw(new Canvas(preview));
            ImageView item = new ImageView(view.getContext());
            item.setImageBitmap(preview);
            item.setOnClickListener(new OnlineLabelItemClickListener(view, label));
            list.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
