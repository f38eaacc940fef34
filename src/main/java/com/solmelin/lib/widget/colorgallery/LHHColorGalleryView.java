/*
 * Builds one plain View per ColorPalette index inside a horizontal LinearLayout. It redraws their
 * backgrounds from the palette whenever the item size, the selection or its visibility changes. A
 * tap goes through ColorItemClickListener to setSelectedIndex, which reframes the items, posts a
 * ScrollToSelectionRunnable while the selection is focused, and reports the colour. onLayout adds
 * one report on the first layout.
 */
package com.solmelin.lib.widget.colorgallery;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.solmelin.lib.color.ColorPalette;
import com.solmelin.lib.widget.listener.OnColorSelectedListener;

/**
 * A horizontal strip of the ColorPalette colours. Tapping a colour selects it; like a Gallery, the
 * listener hears the selection whenever it is set, and once when the strip is first laid out.
 * The selected colour is framed while the selection is visible, and scrolled to the middle while
 * the selection is focused.
 */
public class LHHColorGalleryView extends HorizontalScrollView {

    private final LinearLayout strip;
    private OnColorSelectedListener listener;
    /**
     * Index into ColorPalette, kept within 0 to colorCount - 1 by setSelectedIndex; starts at the
     * first colour.
     */
    private int selectedIndex = 0;
    private boolean selectionVisible = true;
    private boolean selectionFocused = false;
    /**
     * Set on the first layout so that later layouts do not report again.
     */
    private boolean reported = false;
    private int itemWidth;
    private int itemHeight;

    public LHHColorGalleryView(Context context) {
        this(context, null);
    }

    public LHHColorGalleryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Default items of 10 by 40 dp; configure itself never reports a colour.
        configure(10, 40, true);
    }

    /**
     * Sets the size of each colour item, in dp when inDp is set, else in pixels.
     */
    public final void configure(int width, int height, boolean inDp) {
        itemWidth = inDp ? toPixels(width) : width;
        itemHeight = inDp ? toPixels(height) : height;
        // Rebuilding drops the old item views and their click listeners; selectedIndex is kept.
        strip.removeAllViews();
        for (int i = 0; i < ColorPalette.colorCount; i++) {
            View item = new View(getContext());
            item.setOnClickListener(new ColorItemClickListener(this, i));
            strip.addView(item, new LinearLayout.LayoutParams(itemWidth, itemHeight));
        }
        refreshItems();
    }

    public final void setColorListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public final void setSelectedIndex(int index) {
        // Out-of-range indices are ignored without a report, while the current index passed again
        // is reported again.
        if (index < 0 || index >= ColorPalette.colorCount) {
            return;
        }
        selectedIndex = index;
        refreshItems();
        if (selectionFocused) {
            // Posted rather than run now, so the scroll reads the item positions only when it runs
            // on the UI thread.
            post(new ScrollToSelectionRunnable(this));
        }
        reportSelection();
    }

    public final void setSelectionVisible(boolean visible) {
        selectionVisible = visible;
        refreshItems();
    }

    public final void setSelectionFocused(boolean focused) {
        // Read only by later setSelectedIndex calls; turning it on does not scroll by itself.
        selectionFocused = focused;
    }

    final void scrollToSelection() {
        View item = strip.getChildAt(selectedIndex);
        if (item != null) {
            // Centres the item: a left of 300, a width of 30 and a 200 px view give 315 - 100 =
            // 215, which HorizontalScrollView clamps to its scroll range.
            smoothScrollTo(item.getLeft() + item.getWidth() / 2 - getWidth() / 2, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (!reported) {
            reported = true;
            // If no listener is set by the first layout, this report goes nowhere and is not
            // repeated.
            reportSelection();
        }
    }

    private void reportSelection() {
        if (listener != null) {
            listener.onColorSelected(ColorPalette.getColor(selectedIndex));
        }
    }

    private void refreshItems() {
        int frame = toPixels(2);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // Each item gets a new drawable of its palette colour, and only the selected item gets
            // the white frame, while the selection is visible.
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(ColorPalette.getColor(i));
            if (selectionVisible && i == selectedIndex) {
                drawable.setStroke(frame, Color.WHITE);
            }
            strip.getChildAt(i).setBackground(drawable);
        }
    }

    private int toPixels(int dp) {
        // The cast truncates: 2 dp at a density of 1.75 is 3.5, giving a 3 px frame.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
