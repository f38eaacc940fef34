/*
 * Builds one TextView tab per page of the bound ViewPager and keeps currentPosition in step with
 * the pager both ways. A TabClickListener turns the pager to a tapped tab, and a
 * TabPageChangeListener calls selectTab on each page change. selectTab recolours the tabs, scrolls
 * the chosen tab toward the middle and lets onDraw move the underline. Call setViewPager only once
 * the pager has its adapter, because the tabs are built from the adapter's count and titles at
 * that moment.
 */
package com.solmelin.lib.sysphotoselector;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solmelin.lib.util.ScreenUtils;

/**
 * A row of tabs, one per page of a ViewPager, titled with the pages' titles. A tap on a tab turns
 * to its page; the current tab is underlined and written in the indicator colour.
 */
public class LHHPagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = 0xFF666666;
    private int textColor = 0xFF666666;
    private final int indicatorHeight;
    ViewPager pager;
    int currentPosition;

    public LHHPagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        // A HorizontalScrollView skips onDraw by default; without this the underline would never
        // be painted.
        setWillNotDraw(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The underline height is 3 dp, converted to pixels once here.
        indicatorHeight = ScreenUtils.dpToPx(context, 3);
    }

    public final void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public final void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Each call adds one more listener to the pager, while the tabs themselves are rebuilt
        // from scratch below.
        pager.addOnPageChangeListener(new TabPageChangeListener(this));
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // With no adapter the loop never runs and the strip is left empty.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = (TextView) View.inflate(getContext(), R.layout.bm_psts_tab, null);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(new TabClickListener(this, i));
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        // Takes the pager's current page so the right tab is coloured before any page change
        // arrives.
        currentPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Writes the current tab in the indicator colour and the others in the text colour.
     */
    public final void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == currentPosition ? indicatorColor : textColor);
        }
        invalidate();
    }

    final void selectTab(int position) {
        currentPosition = position;
        updateTabStyles();
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab sits in the middle: a 400 px strip and a tab at left 600 and 100
            // wide give a scroll x of 600 - 150 = 450.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tab's left and right are in the scrolled content's coordinates, so the underline
        // moves with the tabs and runs along the bottom indicatorHeight pixels.
        View tab = tabsContainer.getChildAt(currentPosition);
        if (tab != null) {
            indicatorPaint.setColor(indicatorColor);
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
