/*
 * Grid container that places children in rows of numColumns equal-width cells, between a 24dp
 * margin on each side, with fixed spacing between cells and rows. onMeasure sizes each child as a
 * square cell, adds up the row heights and caches childCount. onLayout then reads that count to
 * work out the rows, so layout depends on a measure having run first. Spacing, column count and
 * item height come from XML attributes read as plain integers. Built without an attribute set, the
 * spacings stay 0 and only the column count takes its default of 4.
 */
package com.solmelin.slideshow.gif.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.solmelin.lib.util.ScreenUtils;

import org.cynefen.musicvideo.slideshowtemp.R;

public class MyGridLayout extends ViewGroup {
    public final String TAG = "MyGridLayout";
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private int numColumns = DEFAULT_COLUMNS;
    private int childCount = 0;
    private int itemHeight = 0;
    public static int DEFAULT_COLUMNS = 4;
    public static int DEFAULT_HORIZONTAL_SPACING = 20;
    public static int DEFAULT_VERTICAL_SPACING = 20;
    public static int DEFAULT_ITEM_HEIGHT = 40;

    public MyGridLayout(Context context) {
        this(context, null);
    }

    public MyGridLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyGridLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (attributeSet != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.MyGridLayout);
            this.numColumns = array.getInteger(R.styleable.MyGridLayout_numColumns, DEFAULT_COLUMNS);
            this.horizontalSpacing = array.getInteger(R.styleable.MyGridLayout_horizontal_spacing, DEFAULT_HORIZONTAL_SPACING);
            this.verticalSpacing = array.getInteger(R.styleable.MyGridLayout_vertical_spacing, DEFAULT_VERTICAL_SPACING);
            this.itemHeight = array.getInteger(R.styleable.MyGridLayout_itemHeight, DEFAULT_ITEM_HEIGHT);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int totalHeight = 0;
        // The width, minus the gaps between columns and the two 24dp margins, is split evenly; for
        // example, 1080 px, 4 columns, spacing 20 and dpToPx(24) of 72 give (1080 - 60 - 144) / 4
        // = 219.
        int columnWidth = (MeasureSpec.getSize(widthMeasureSpec) - (numColumns - 1) * horizontalSpacing - ScreenUtils.dpToPx(this.getContext(), 24.0F) * 2) / numColumns;

        int cellSpec = MeasureSpec.makeMeasureSpec(columnWidth, MeasureSpec.EXACTLY);
        this.childCount = this.getChildCount();
        if (this.childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            for (int i = 0; i < this.childCount; ++i) {
                View childAt = this.getChildAt(i);
                if (childAt.getVisibility() != View.GONE) {
                    // Both specs use the column width, so each child is asked to be a square cell.
                    childAt.measure(cellSpec, cellSpec);
                    // Only the first child of each row adds to the height, plus vertical spacing
                    // before every row after the first. For example, 6 children in 4 columns add
                    // rows at 0 and 4: 219 + 20 + 219 = 458. A gone child at the start of a row
                    // adds nothing for that row.
                    if (i % numColumns == 0) {
                        totalHeight += childAt.getMeasuredHeight();
                        if (i != 0) {
                            totalHeight += verticalSpacing;
                        }
                    }
                }
            }
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), totalHeight);
        }

    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int layoutWidth = r - l;
        // Rounds up; for example, 6 children in 4 columns make 2 rows.
        int rowCount = childCount % numColumns == 0 ? childCount / numColumns : childCount / numColumns + 1;
        if (childCount != 0) {
            int width = (layoutWidth - (this.numColumns - 1) * this.horizontalSpacing - ScreenUtils.dpToPx(this.getContext(), 24.0F) * 2) / this.numColumns;
            int rowTop = 0;
            int childHeight = 0;
            for (int i = 0; i < rowCount; i++) {
                for (int k = 0; k < numColumns; k++) {
                    View childView = getChildAt(numColumns * i + k);
                    if (childView == null) {
                        // Stops at the first missing child, which ends a partly filled last row.
                        return;
                    }
                    int sp = ScreenUtils.dpToPx(getContext(), 24.0F);
                    // Simplifies to k × (width + spacing) + margin; for example, width 219,
                    // spacing 20 and margin 72 give x = 72 for column 0 and 311 for column 1.
                    int tx = k * width + horizontalSpacing + (k - 1) * horizontalSpacing + sp;
                    int ty = rowTop;
                    if (width != childView.getMeasuredWidth()) {
                        childView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.AT_MOST));
                    }

                    childHeight = childView.getMeasuredHeight();
                    childView.layout(tx, ty, tx + width, ty + childHeight);
                }
                // The next row starts below the height of the last child placed in this row plus
                // the vertical spacing.
                rowTop += childHeight + verticalSpacing;
            }
        }
    }

}
