/*
 * Stand-in for HListView (it.sephiroth.android.library.widget), written for this app from its
 * callers: the published library is not served by the Maven registry. A list that lays its adapter's
 * views out in one row from left to right, each as wide as it measures and as high as the list,
 * scrolls sideways and reports item clicks and scrolling (see AbsHListView).
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;

/**
 * Lays the adapter's views out in one row and keeps scrolled-off views by view type for reuse. It
 * pins the row so it never moves past the first or last item. The library's HListView also has
 * header and footer views, dividers, selection and checked items, and this stub has none of them.
 */
public class HListView extends AbsHListView {
    /** Views taken off the list, by view type, given back to the adapter as convert views. */
    private final SparseArray<ArrayList<View>> scrapViews = new SparseArray<>();

    public HListView(Context context) {
        super(context);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Views of the old adapter are not given to the new one.
        removeAllViewsInLayout();
        scrapViews.clear();
    }

    @Override
    public View getSelectedView() {
        // Always null in this stub. The library returns the child that shows the selected item
        // whenever an item is selected.
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < mItemCount) {
            removeAllChildren();
            mFirstPosition = position;
            requestLayout();
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mListPadding.set(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        // The width always comes from the spec, even when the spec is UNSPECIFIED, where it is
        // usually 0. The library sizes an UNSPECIFIED width from its first item plus padding, and
        // it measures its items under an AT_MOST width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mItemCount > 0) {
            // Without a set height the list is as high as its first item.
            View child = obtainView(0);
            measureItem(child, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int itemHeight = child.getMeasuredHeight() + mListPadding.top + mListPadding.bottom;
            addScrap(0, child);
            height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(height, itemHeight) : itemHeight;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mDataChanged) {
            mDataChanged = false;
            int firstLeft = getChildCount() > 0 ? getChildAt(0).getLeft() : mListPadding.left;
            removeAllChildren();
            if (mFirstPosition >= mItemCount) {
                mFirstPosition = Math.max(0, mItemCount - 1);
            }
            if (mItemCount > 0) {
                addItem(mFirstPosition, 0, Math.min(firstLeft, mListPadding.left));
            }
        } else {
            // Children may have changed size: each is measured again and they are put side by side.
            int x = getChildCount() > 0 ? getChildAt(0).getLeft() : mListPadding.left;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                measureItem(child, heightSpec());
                placeItem(child, x);
                x = child.getRight();
            }
            if (getChildCount() == 0 && mItemCount > 0) {
                addItem(mFirstPosition, 0, mListPadding.left);
            }
        }
        fillGaps();
        invokeOnItemScrollListener();
    }

    @Override
    boolean trackMotionScroll(int dx) {
        if (getChildCount() == 0 || dx == 0) {
            return dx == 0;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(-dx);
        }
        boolean moved = fillGaps();
        invokeOnItemScrollListener();
        invalidate();
        return moved;
    }

    /**
     * Drops children that went off either side, adds items where space opened, and moves the row
     * back where it went past the first or the last item.
     *
     * @return false when the row had to be moved back
     */
    private boolean fillGaps() {
        int start = mListPadding.left;
        int end = getWidth() - mListPadding.right;
        removeOffscreen(start, end);
        fillRight(end);
        fillLeft(start);
        removeOffscreen(start, end);
        boolean inside = true;
        if (getChildCount() > 0) {
            int shift = 0;
            int lastRight = getChildAt(getChildCount() - 1).getRight();
            if (mFirstPosition + getChildCount() == mItemCount && lastRight < end) {
                shift = end - lastRight;
            }
            int firstLeft = getChildAt(0).getLeft() + shift;
            if (mFirstPosition == 0 && firstLeft > start) {
                shift -= firstLeft - start;
            }
            if (shift != 0) {
                inside = false;
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).offsetLeftAndRight(shift);
                }
                fillLeft(start);
                fillRight(end);
            }
        }
        return inside;
    }

    private void removeOffscreen(int start, int end) {
        while (getChildCount() > 1 && getChildAt(0).getRight() <= start) {
            removeChild(0);
            mFirstPosition++;
        }
        while (getChildCount() > 1 && getChildAt(getChildCount() - 1).getLeft() >= end) {
            removeChild(getChildCount() - 1);
        }
    }

    private void fillRight(int end) {
        while (getChildCount() > 0 && mFirstPosition + getChildCount() < mItemCount
                && getChildAt(getChildCount() - 1).getRight() < end) {
            addItem(mFirstPosition + getChildCount(), getChildCount(), getChildAt(getChildCount() - 1).getRight());
        }
    }

    private void fillLeft(int start) {
        while (mFirstPosition > 0 && getChildCount() > 0 && getChildAt(0).getLeft() > start) {
            View child = obtainView(mFirstPosition - 1);
            measureItem(child, heightSpec());
            addViewInLayout(child, 0, child.getLayoutParams(), true);
            placeItem(child, getChildAt(1).getLeft() - child.getMeasuredWidth());
            mFirstPosition--;
        }
    }

    private void addItem(int position, int index, int left) {
        View child = obtainView(position);
        measureItem(child, heightSpec());
        addViewInLayout(child, index, child.getLayoutParams(), true);
        placeItem(child, left);
    }

    private View obtainView(int position) {
        ArrayList<View> scrap = scrapViews.get(mAdapter.getItemViewType(position));
        View convertView = scrap != null && !scrap.isEmpty() ? scrap.remove(scrap.size() - 1) : null;
        View child = mAdapter.getView(position, convertView, this);
        if (child.getLayoutParams() == null) {
            child.setLayoutParams(generateDefaultLayoutParams());
        }
        return child;
    }

    private int heightSpec() {
        return MeasureSpec.makeMeasureSpec(getHeight() - mListPadding.top - mListPadding.bottom, MeasureSpec.EXACTLY);
    }

    private void measureItem(View child, int heightSpec) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        int widthSpec = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (lp.height >= 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        child.measure(widthSpec, heightSpec);
    }

    private void placeItem(View child, int left) {
        int top = mListPadding.top;
        child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }

    private void removeChild(int index) {
        View child = getChildAt(index);
        removeViewInLayout(child);
        addScrap(mFirstPosition + index, child);
    }

    private void removeAllChildren() {
        while (getChildCount() > 0) {
            removeChild(getChildCount() - 1);
        }
    }

    private void addScrap(int position, View child) {
        if (mAdapter == null || position >= mAdapter.getCount()) {
            return;
        }
        int type = mAdapter.getItemViewType(position);
        ArrayList<View> scrap = scrapViews.get(type);
        if (scrap == null) {
            scrap = new ArrayList<>();
            scrapViews.put(type, scrap);
        }
        scrap.add(child);
    }
}
