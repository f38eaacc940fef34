/*
 * Builds one equal-width TextView tab per adapter page inside a horizontal LinearLayout, the
 * scroll view's only child. setViewPager must come first, since the other methods read viewPager.
 * A tap goes through TabClickListener to setCurrentItem, which moves the pager. The pager's
 * onPageSelected then calls setCurrentItem again, which recolours the tabs.
 */
package com.solmelin.viewpagerindicator;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the adapter's page titles. Tapping a tab
 * shows its page; the tab of the page shown is highlighted.
 */
public class LHHTabPageIndicator extends HorizontalScrollView {

    private final LinearLayout tabLayout;

    ViewPager viewPager;

    public LHHTabPageIndicator(Context context) {
        this(context, null);
    }

    public LHHTabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        tabLayout = new LinearLayout(context);
        tabLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Stretches tabLayout to the scroll view's width so the weighted tabs share it rather than
        // collapsing.
        setFillViewport(true);
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new TabPageChangeListener(this));
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the pager's adapter.
     */
    public void notifyDataSetChanged() {
        tabLayout.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // 12 dp in pixels; at density 2.0 this gives 24 px at the sides and 12 px at the top and
        // bottom.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding / 2, padding, padding / 2);
            tab.setOnClickListener(new TabClickListener(this, i));
            // Width 0 with weight 1 gives every tab the same share of the row.
            tabLayout.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Highlights the tab of the page already shown, since the new tabs start unselected.
        setCurrentItem(viewPager.getCurrentItem());
    }

    public void setCurrentItem(int position) {
        // This guard ends the round trip through onPageSelected, whose second call finds the pager
        // already on that page.
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position);
        }
        for (int i = 0; i < tabLayout.getChildCount(); i++) {
            TextView tab = (TextView) tabLayout.getChildAt(i);
            tab.setSelected(i == position);
            // A position outside the tabs leaves every tab gray.
            tab.setTextColor(i == position ? Color.WHITE : Color.GRAY);
        }
    }

}
