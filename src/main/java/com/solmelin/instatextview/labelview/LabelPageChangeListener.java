/*
 * Keeps the list view's category buttons in step with the pager, so swiping between pages selects
 * the same button a tap on it would. Only onPageSelected acts; the other two callbacks are left
 * empty.
 */
package com.solmelin.instatextview.labelview;

import android.support.v4.view.ViewPager;

final class LabelPageChangeListener implements ViewPager.OnPageChangeListener {

    final LHHListLabelView view;

    LabelPageChangeListener(LHHListLabelView view) {
        this.view = view;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * The category button of the page shown is the one selected.
     */
    @Override
    public final void onPageSelected(int position) {
        // The selection is cleared first, so the previous page's button is not left selected
        // beside the new one.
        view.clearButtonSelection();
        if (position == 0) {
            view.newYearButton.setSelected(true);
        } else if (position == 1) {
            view.loveButton.setSelected(true);
        } else {
            // Every position other than 0 and 1 ends up here, so the third page and any page after
            // it mark the Label button.
            view.labelButton.setSelected(true);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
