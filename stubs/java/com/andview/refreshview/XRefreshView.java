/*
 * Stand-in for XRefreshView (com.andview.refreshview), written for this app from its callers: the
 * published library is not served for a support-library build. A container around one content view
 * (a RecyclerView in this app): pulling the content down past a threshold starts a refresh, and
 * pulling it up at its end, or scrolling to its end, starts a load-more; the listener is told, and
 * the caller ends each with stopRefresh, stopLoadMore or setLoadComplete.
 */
package com.andview.refreshview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;
import com.andview.refreshview.utils.LogUtils;

public class XRefreshView extends FrameLayout {

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);
    }

    /** A listener that does nothing; callers override the steps they handle. */
    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }
    }

    private final TextView headerView;
    private final int headerHeight;
    private final int touchSlop;
    private View content;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean autoLoadMore;
    private boolean moveForHorizontal;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean loadComplete;
    private float downX;
    private float downY;
    private boolean dragging;
    private boolean pullingDown;
    private float offset;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setText("Pull down to refresh");
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The content is the view given inside this one in the layout, drawn over the header.
        content = getChildAt(getChildCount() - 1);
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new EndScrollListener(this));
        }
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    /** With auto load-more on, scrolling the content to its end starts a load-more. */
    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** With this on, a drag that goes more sideways than up or down is left to the content. */
    public void setMoveForHorizontal(boolean moveForHorizontal) {
        this.moveForHorizontal = moveForHorizontal;
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        headerView.setText("Pull down to refresh");
        if (content != null) {
            content.animate().translationY(0);
        }
    }

    public void stopLoadMore() {
        loadingMore = false;
        XRefreshViewFooter footer = findFooter();
        if (footer != null) {
            footer.showReady();
        }
    }

    /** Once complete, no load-more starts until this is called with false. */
    public void setLoadComplete(boolean hasComplete) {
        loadComplete = hasComplete;
        loadingMore = false;
        XRefreshViewFooter footer = findFooter();
        if (footer != null) {
            if (hasComplete) {
                footer.showComplete();
            } else {
                footer.showReady();
            }
        }
    }

    private XRefreshViewFooter findFooter() {
        if (content instanceof RecyclerView
                && ((RecyclerView) content).getAdapter() instanceof BaseRecyclerAdapter) {
            View view = ((BaseRecyclerAdapter<?>) ((RecyclerView) content).getAdapter()).getCustomLoadMoreView();
            if (view instanceof XRefreshViewFooter) {
                return (XRefreshViewFooter) view;
            }
        }
        return null;
    }

    private boolean canPullDown() {
        return pullRefreshEnable && !refreshing && !loadingMore && content != null
                && !content.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return pullLoadEnable && !loadingMore && !loadComplete && !refreshing;
    }

    private boolean canPullUp() {
        return canLoadMore() && content != null && !content.canScrollVertically(1);
    }

    private void startRefresh() {
        refreshing = true;
        headerView.setText("Refreshing…");
        content.animate().translationY(headerHeight);
        LogUtils.d("onRefresh");
        if (listener != null) {
            listener.onRefresh(true);
        }
    }

    void startLoadMore() {
        if (!canLoadMore()) {
            return;
        }
        loadingMore = true;
        XRefreshViewFooter footer = findFooter();
        if (footer != null) {
            footer.showLoading();
        }
        LogUtils.d("onLoadMore");
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    void onContentScrolled(RecyclerView recyclerView, int dy) {
        if (autoLoadMore && dy > 0 && !recyclerView.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    /** Starts a drag once the finger has gone past the slop in a direction that can be pulled. */
    private void checkDragStart(MotionEvent ev) {
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dy) <= touchSlop || (moveForHorizontal && Math.abs(dx) > Math.abs(dy))) {
            return;
        }
        pullingDown = dy > 0;
        dragging = pullingDown ? canPullDown() : canPullUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    checkDragStart(ev);
                }
                if (dragging) {
                    // The content follows the finger at half its speed.
                    float dy = (ev.getY() - downY) / 2;
                    offset = pullingDown ? Math.max(0, dy) : Math.min(0, dy);
                    content.setTranslationY(offset);
                    if (pullingDown) {
                        headerView.setText(offset >= headerHeight ? "Release to refresh" : "Pull down to refresh");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (pullingDown && offset >= headerHeight) {
                        startRefresh();
                    } else {
                        content.animate().translationY(0);
                        if (!pullingDown && -offset >= headerHeight) {
                            startLoadMore();
                        }
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Tells the refresh view when its RecyclerView content has been scrolled. */
    static final class EndScrollListener extends RecyclerView.OnScrollListener {
        final XRefreshView refreshView;

        EndScrollListener(XRefreshView refreshView) {
            this.refreshView = refreshView;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            refreshView.onContentScrolled(recyclerView, dy);
        }
    }
}
