/*
 * Maps touches on a RecyclerView's items to listener calls. On each ACTION_DOWN,
 * onInterceptTouchEvent records the list and the child view under the finger, then feeds that
 * gesture's events to a GestureDetector. The detector calls back onTap or onLongPress. A long
 * press is reported twice: once when the long-press time passes, and again, with the position,
 * when the finger lifts. Only OnItemClickListener hears long presses; a LoadingListener gets taps
 * only.
 */
package com.solmelin.videoeffect.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns taps and long presses on a RecyclerView's item views into calls of the listener with the
 * item's adapter position. Touches that are not on an item, and scrolls, are left to the list.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    final OnItemClickListener clickListener;
    final LoadingListener loadingListener;
    final GestureDetector gestureDetector;
    /**
     * Set on each ACTION_DOWN so that the detector callbacks, which get no RecyclerView, can
     * resolve positions.
     */
    RecyclerView recyclerView;
    /**
     * Null when the press began between or outside items; the rest of that gesture then skips the
     * detector entirely.
     */
    View pressedView;
    /**
     * Reset on every ACTION_DOWN so one gesture's long press cannot leak into the next.
     */
    boolean longPressed;

    public RecyclerItemClickListener(Context context, OnItemClickListener listener) {
        this(context, listener, null);
    }

    public RecyclerItemClickListener(Context context, LoadingListener listener) {
        this(context, null, listener);
    }

    private RecyclerItemClickListener(Context context, OnItemClickListener clickListener, LoadingListener loadingListener) {
        this.clickListener = clickListener;
        this.loadingListener = loadingListener;
        gestureDetector = new GestureDetector(context, new ItemGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            recyclerView = view;
            pressedView = view.findChildViewUnder(e.getX(), e.getY());
            longPressed = false;
        }
        if (pressedView != null) {
            gestureDetector.onTouchEvent(e);
        }
        // The position is read when the finger lifts, not when it went down, so it reflects any
        // layout change made meanwhile.
        if (e.getActionMasked() == MotionEvent.ACTION_UP && longPressed && pressedView != null && clickListener != null) {
            int position = view.getChildAdapterPosition(pressedView);
            if (position != RecyclerView.NO_POSITION) {
                clickListener.onItemLongClick(view.getChildViewHolder(pressedView), position);
            }
        }
        // Never intercepting leaves scrolls and child clicks to the list; the empty onTouchEvent
        // below is therefore never reached.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView view, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    final void onTap() {
        if (pressedView == null) {
            return;
        }
        int position = recyclerView.getChildAdapterPosition(pressedView);
        // NO_POSITION means the view is no longer bound to an adapter item, for example just
        // removed, so the tap is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (clickListener != null) {
            clickListener.onItemClick(position);
        } else {
            // Reached whenever clickListener is null, as with the LoadingListener constructor.
            loadingListener.onItemClick(position);
        }
    }

    final void onLongPress() {
        if (pressedView == null) {
            return;
        }
        // Makes the coming ACTION_UP report onItemLongClick.
        longPressed = true;
        if (clickListener != null) {
            clickListener.onLongPressTimeout(recyclerView.getChildViewHolder(pressedView));
        }
    }
}
