/*
 * The pager calls instantiateItem and destroyItem to create and drop the page layouts, while
 * onShown and onHidden build and clear their previews and the shared LabelStyleData. A page
 * created while shown is filled at once; a page created while hidden stays empty until the next
 * onShown. Each preview is drawn once into a bitmap of its own, from a label made by its provider.
 */
package com.solmelin.instatextview.labelview;

import android.content.Context;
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

/**
 * The pages of a label list: New Year, Love and Label, each a column of label previews. The
 * previews are drawn while the list shows and dropped while it is hidden; tapping one hands a new
 * label of its style to apply().
 */
abstract class LabelPages extends PagerAdapter {

    /**
     * Indexed by pager position, so it needs as many entries as pages has slots, because getCount
     * reports the length of pages.
     */
    private static final int[] PAGE_LAYOUTS = {R.layout.bm_text_label_pager_view_x1,
            R.layout.bm_text_label_pager_view_x2, R.layout.bm_text_label_pager_view_x3};

    private final Context context;
    /**
     * One slot per position holds that page's list container while the pager keeps the page; it is
     * null before the page is created and after it is destroyed.
     */
    private final LinearLayout[] pages = new LinearLayout[3];
    /**
     * Shared by every provider. It is made on the first onShown and released on onHidden, so it is
     * null while the list is hidden.
     */
    private LabelStyleData data;
    private boolean shown;

    LabelPages(Context context) {
        this.context = context;
    }

    /**
     * A label was picked.
     */
    abstract void apply(TextDrawer label);

    /**
     * New providers are built on each call from the current data. fillPage only runs while shown,
     * so data is set by then. Any page above 1 gets the last group.
     */
    private LabelProvider[] getProviders(int page) {
        if (page == 0) {
            return new LabelProvider[] {new HolidayCheerLabel(data), new HolidaysLabel(data),
                    new SnowDayLabel(data), new BestWishesLabel(data)};
        }
        if (page == 1) {
            return new LabelProvider[] {new ILoveYouLabel(data), new LoveYouLabel(data)};
        }
        return new LabelProvider[] {new GoodDayLabel(data), new NiceLifeLabel(data)};
    }

    @Override
    public final int getCount() {
        return pages.length;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the page is added to the container below and
        // returned as the key that isViewFromObject compares.
        View page = LayoutInflater.from(context).inflate(PAGE_LAYOUTS[position], container, false);
        pages[position] = (LinearLayout) page.findViewById(R.id.label_list);
        if (shown) {
            fillPage(position);
        }
        container.addView(page);
        return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // The slot is cleared so that onHidden and fillPage skip a page the pager no longer holds.
        pages[position] = null;
    }

    final void onShown() {
        shown = true;
        if (data == null) {
            data = new LabelStyleData(context);
        }
        // Fills every page that currently exists; fillPage skips null slots for pages not yet
        // created.
        for (int i = 0; i < pages.length; i++) {
            fillPage(i);
        }
    }

    final void onHidden() {
        shown = false;
        for (LinearLayout page : pages) {
            if (page != null) {
                page.removeAllViews();
            }
        }
        // Recycles the decoration bitmaps and drops the data, so the next onShown reads them again
        // from the assets.
        if (data != null) {
            data.release();
            data = null;
        }
    }

    private void fillPage(int position) {
        LinearLayout page = pages[position];
        if (page == null) {
            return;
        }
        // Cleared first, so a second onShown on a page that is already filled does not add its
        // previews twice.
        page.removeAllViews();
        for (LabelProvider provider : getProviders(position)) {
            TextDrawer label = provider.createLabel();
            // The bitmap is sized to the label's own width and height; createBitmap throws if
            // either is zero or negative.
            Bitmap preview = Bitmap.createBitmap(label.getWidth(), label.getHeight(), Bitmap.Config.ARGB_8888);
            label.draw(new Canvas(preview));
            ImageView item = new ImageView(context);
            item.setImageBitmap(preview);
            // The listener keeps the provider rather than this label, so a tap gets a freshly made
            // label instead of the preview's.
            item.setOnClickListener(new LabelItemClickListener(this, provider));
            page.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }
}
