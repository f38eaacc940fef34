/*
 * Stand-in for AbsHListView of HListView (it.sephiroth.android.library.widget), written for this
 * app from its callers: the published library is not served by the Maven registry. It holds what a
 * horizontal list shares: the adapter, the first shown position, the padding, the scroll listener
 * with its scroll states, and the scrolling by touch, fling and smoothScrollBy.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * Keeps the adapter, the first shown position and the scroll state, and turns drags, flings and
 * smoothScrollBy into trackMotionScroll calls that the subclass answers by moving and refilling
 * its children. The library's class also has selection, long press, overscroll with edge glow, key
 * handling and choice mode. This stub has none of these.
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

    public interface OnScrollListener {
        int SCROLL_STATE_IDLE = 0;
        int SCROLL_STATE_TOUCH_SCROLL = 1;
        int SCROLL_STATE_FLING = 2;

        void onScrollStateChanged(AbsHListView view, int scrollState);

        void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    /** Adapter position of the first child. */
    protected int mFirstPosition;
    /** Number of items in the adapter. */
    protected int mItemCount;
    /** The list's padding. */
    protected final Rect mListPadding = new Rect();
    protected ListAdapter mAdapter;
    /** Set when the adapter's data changed, so every child is made again at the next layout. */
    protected boolean mDataChanged;

    private final DataSetObserver dataSetObserver = new AdapterDataSetObserver(this);
    private OnScrollListener scrollListener;
    private int scrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private Scroller scroller;
    private int lastScrollerX;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minimumVelocity;
    private final int maximumVelocity;
    private float downX;
    private float lastX;
    private boolean dragging;

    public AbsHListView(Context context) {
        this(context, null);
    }

    public AbsHListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsHListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minimumVelocity = configuration.getScaledMinimumFlingVelocity();
        maximumVelocity = configuration.getScaledMaximumFlingVelocity();
        scroller = new Scroller(context);
        setWillNotDraw(false);
    }

    /**
     * Moves the content by dx pixels (positive moves it left), stopping at either end.
     *
     * @return false once an end stopped the move
     */
    abstract boolean trackMotionScroll(int dx);

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(dataSetObserver);
        }
        mAdapter = adapter;
        mItemCount = adapter != null ? adapter.getCount() : 0;
        mFirstPosition = 0;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        mDataChanged = true;
        requestLayout();
    }

    void onDataChanged() {
        mItemCount = mAdapter != null ? mAdapter.getCount() : 0;
        mDataChanged = true;
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
        invokeOnItemScrollListener();
    }

    @Override
    public int getFirstVisiblePosition() {
        return mFirstPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        return mFirstPosition + getChildCount() - 1;
    }

    @Override
    public int getCount() {
        return mItemCount;
    }

    void invokeOnItemScrollListener() {
        if (scrollListener != null) {
            scrollListener.onScroll(this, mFirstPosition, getChildCount(), mItemCount);
        }
    }

    void reportScrollStateChange(int newState) {
        if (newState != scrollState) {
            scrollState = newState;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(this, newState);
            }
        }
    }

    /**
     * Scrolls by distance pixels over duration milliseconds, at an even speed when linear is set.
     */
    public void smoothScrollBy(int distance, int duration, boolean linear) {
        scroller.forceFinished(true);
        scroller = new Scroller(getContext(), linear ? new LinearInterpolator() : null);
        lastScrollerX = 0;
        scroller.startScroll(0, 0, distance, 0, duration);
        reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            if (trackMotionScroll(x - lastScrollerX)) {
                lastScrollerX = x;
                postInvalidateOnAnimation();
                return;
            }
            // An end stops the fling at once here, with no overscroll or edge glow. The library's
            // list can overscroll past an end and draws an edge glow there.
            scroller.forceFinished(true);
        }
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                dragging = false;
                if (!scroller.isFinished()) {
                    // A touch stops a fling and takes the list over at once.
                    scroller.forceFinished(true);
                    dragging = true;
                }
                trackVelocity(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev);
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) {
            return isClickable() || isLongClickable();
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                lastX = downX;
                scroller.forceFinished(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    startDrag(ev);
                }
                if (dragging) {
                    trackMotionScroll((int) (lastX - ev.getX()));
                    lastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maximumVelocity);
                    int velocity = (int) velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minimumVelocity) {
                        scroller = new Scroller(getContext());
                        lastScrollerX = 0;
                        scroller.fling(0, 0, -velocity, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
                        reportScrollStateChange(OnScrollListener.SCROLL_STATE_FLING);
                        postInvalidateOnAnimation();
                    } else {
                        reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
                    }
                } else {
                    performClickAt(ev.getX(), ev.getY());
                }
                endTouch();
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    reportScrollStateChange(OnScrollListener.SCROLL_STATE_IDLE);
                }
                endTouch();
                return true;
            default:
                return true;
        }
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        reportScrollStateChange(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    private void endTouch() {
        dragging = false;
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /** A tap on a child clicks the item that the child shows. */
    private void performClickAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                int position = mFirstPosition + i;
                // The item under the tap is clicked whether or not the adapter reports it enabled,
                // and there is no long press. The library clicks an item only when the adapter
                // reports it enabled, and it also handles long presses.
                performItemClick(child, position, mAdapter.getItemId(position));
                return;
            }
        }
    }

    /** Lays the list out again when the adapter's data changes. */
    static final class AdapterDataSetObserver extends DataSetObserver {
        final AbsHListView listView;

        AdapterDataSetObserver(AbsHListView listView) {
            this.listView = listView;
        }

        @Override
        public void onChanged() {
            listView.onDataChanged();
        }

        @Override
        public void onInvalidated() {
            listView.onDataChanged();
        }
    }
}
