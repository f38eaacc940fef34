/*
 * Grid whose items the user reorders by long-pressing one and dragging a translucent copy of it.
 * On a press, dispatchTouchEvent records the position, finger offsets and a bitmap of the item,
 * and arms a 1000 ms long-press runnable. Moving off the item or releasing cancels that runnable.
 * Once isDragging is set and the floating image exists, onTouchEvent takes every event: moves
 * drive the copy through WindowManager and moveDragItem reports each swap to the DragGridCallback.
 * Release removes the copy and restores the item. An item whose tag equals the adapter's last
 * index can neither be pressed to drag nor be a drop target.
 */
package org.cynefen.slideshow.edit.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import java.lang.reflect.Field;

public class DragGridView extends GridView {
    private DragGridCallback dragListener;
    /**
     * Milliseconds a press must stay on its item before longPressRunnable runs.
     */
    private long longPressDelay = 1000;

    int downX;
    int downY;
    int moveX;
    int moveY;
    /**
     * Adapter position under the finger; moveDragItem advances it to each new target.
     */
    int dragPosition;

    Vibrator vibrator;
    WindowManager windowManager;

    ImageView dragImageView;
    WindowManager.LayoutParams dragLayoutParams;
    Bitmap dragBitmap;
    int statusBarHeight;

    /**
     * Finger position inside the pressed item; subtracting it keeps the copy at the same spot
     * relative to the finger.
     */
    int touchOffsetX;
    int touchOffsetY;
    /**
     * Gap between screen and grid coordinates, added to turn a local touch into a window position.
     */
    int rawOffsetX;
    int rawOffsetY;
    /**
     * Quarter and three-quarter heights of the grid, recorded on each press.
     */
    int topEdge;
    int bottomEdge;

    boolean isDragging = false;
    View dragView = null;
    Handler handler = new Handler();

    private Runnable longPressRunnable = new DragGridRunnable(this);

    Runnable scrollRunnable = new DragGridScrollRunnable(this);

    // Adds a translucent floating copy of the dragged item to the window
    static void createDragImage(DragGridView view, Bitmap bitmap, int x, int y) {
        view.dragLayoutParams = new WindowManager.LayoutParams();
        view.dragLayoutParams.format = PixelFormat.TRANSLUCENT;
        view.dragLayoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        view.dragLayoutParams.x = x - view.touchOffsetX + view.rawOffsetX;
        view.dragLayoutParams.y = y - view.touchOffsetY + view.rawOffsetY - view.statusBarHeight;
        view.dragLayoutParams.alpha = 0.55F;
        view.dragLayoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        view.dragLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Not focusable or touchable, so the copy never takes the gestures that keep moving it.
        view.dragLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        view.dragImageView = new ImageView(view.getContext());
        // A missing or recycled bitmap still yields an empty floating view, so onTouchEvent has a
        // view to move and remove.
        if (bitmap != null && !bitmap.isRecycled()) {
            view.dragImageView.setImageBitmap(bitmap);
        } else {
            view.dragImageView.setImageBitmap(null);
        }
        view.windowManager.addView(view.dragImageView, view.dragLayoutParams);
    }

    /**
     * Sets the flag that hands touch handling to onTouchEvent; always returns true.
     */
    static boolean startDragging(DragGridView view) {
        view.isDragging = true;
        return true;
    }

    public DragGridView(Context context) {
        this(context, null);
    }

    public DragGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        statusBarHeight = getStatusBarHeight(context);// 获取状态栏的高度
    }

    public final void setDragListener(DragGridCallback listener) {
        dragListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Runs before the grid's own handling, and every branch ends in super so the grid still
        // gets each event.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                // onDragStart is reported on every press, even when no drag follows.
                if (dragListener != null)
                    dragListener.onDragStart();

                downX = (int) ev.getX();
                downY = (int) ev.getY();
                dragPosition = pointToPosition(downX, downY);
                if (dragPosition == AdapterView.INVALID_POSITION) {
                    return super.dispatchTouchEvent(ev);
                }
                View v = getChildAt(dragPosition - getFirstVisiblePosition());
                if (v != null) {
                    // A non-null tag is parsed as a decimal item index, so it must be numeric.
                    String tag = (String) v.getTag();
                    if (tag != null) {
                        int iTag = Integer.parseInt(tag);
                        if (iTag == getAdapter().getCount() - 1)//最后一个Item不响应拖拽
                            return super.dispatchTouchEvent(ev);
                    }
                }
                handler.postDelayed(longPressRunnable, longPressDelay);//如果Down时间超过指定的时间 执行
                dragView = getChildAt(dragPosition - getFirstVisiblePosition());

                // Offsets are taken on each press, before the long press fires, so createDragImage
                // and onTouchEvent use this gesture's values.
                touchOffsetX = downX - dragView.getLeft();
                touchOffsetY = downY - dragView.getTop();
                rawOffsetX = (int) (ev.getRawX() - downX);
                rawOffsetY = (int) (ev.getRawY() - downY);

                topEdge = getHeight() / 4;
                bottomEdge = getHeight() * 3 / 4;
                // The drawing cache is copied into dragBitmap and then destroyed; the previous
                // copy is recycled first, so at most one is held.
                dragView.setDrawingCacheEnabled(true);
                Bitmap bm = dragView.getDrawingCache();
                if (null != bm && !bm.isRecycled()) {
                    recycleBitmap(dragBitmap);
                    dragBitmap = Bitmap.createBitmap(bm);
                }
                dragView.destroyDrawingCache();
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                handler.removeCallbacks(longPressRunnable);//如果Up时间 小于 指定的时间 不执行上面的依然可以移除
                // A pending auto-scroll is dropped as well when the finger lifts.
                handler.removeCallbacks(scrollRunnable);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();

                // Leaving the pressed item's bounds before the delay cancels the long press;
                // moving within it does not.
                boolean isLowerView = false;
                View view = dragView;
                if (view != null) {
                    int left = view.getLeft();
                    int top = view.getTop();
                    if ((moveX >= left && moveX <= left + view.getWidth())
                            && (moveY >= top && moveY <= top + view.getHeight())) {
                        isLowerView = true;
                    }
                }
                if (!isLowerView) {
                    handler.removeCallbacks(longPressRunnable);
                }
                break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Drag mode consumes every event, so the grid does not scroll or click while an item is
        // carried.
        if (isDragging && (dragImageView != null)) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    moveX = (int) ev.getX();
                    moveY = (int) ev.getY();

                    dragLayoutParams.x = moveX - touchOffsetX + rawOffsetX;
                    dragLayoutParams.y = moveY - touchOffsetY + rawOffsetY - statusBarHeight;

                    windowManager.updateViewLayout(dragImageView, dragLayoutParams);

                    moveDragItem(moveX, moveY);
                    // Removing before posting keeps at most one scrollRunnable queued.
                    handler.removeCallbacks(scrollRunnable);
                    handler.post(scrollRunnable);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    //还原长按位置的Item
                    View v = getChildAt(dragPosition - getFirstVisiblePosition());
                    if (v != null)
                        v.setVisibility(View.VISIBLE);
                    if (dragListener != null) {
                        dragListener.onDragEnd();
                    }

                    if (null != dragImageView) {
                        // The floating copy and its bitmap are released here, and isDragging is
                        // cleared so the next press starts fresh.
                        windowManager.removeView(dragImageView);
                        dragImageView = null;
                    }
                    recycleBitmap(dragBitmap);
                    isDragging = false;

                    break;
                default:
                    break;
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Swaps the carried slot with the item under the finger. Example: carrying position 2 onto 5
     * hides the view at 5, shows the view at 2, reports onDragMove(2, 5) and makes 5 the new
     * dragPosition, so the next swap starts from there.
     */
    final void moveDragItem(int moveX, int moveY) {
        int movePosition = pointToPosition(moveX, moveY);
        // Staying on the same position, or being over no item, does nothing.
        if (movePosition != dragPosition && movePosition != AdapterView.INVALID_POSITION) {
            View targetView = getChildAt(movePosition - getFirstVisiblePosition());
            if (targetView != null) {
                String tag = (String) targetView.getTag();
                if (tag != null) {
                    int iTag = Integer.parseInt(tag);
                    if (iTag == getAdapter().getCount() - 1)//最后一个Item不响应拖拽
                        return;
                }
            }
            View moveView = getChildAt(movePosition - getFirstVisiblePosition());
            if (moveView != null)
                moveView.setVisibility(View.INVISIBLE);
            View dragView = getChildAt(dragPosition - getFirstVisiblePosition());
            if (dragView != null)
                dragView.setVisibility(VISIBLE);
            if (dragListener != null)
                dragListener.onDragMove(dragPosition, movePosition);
            dragPosition = movePosition;
        }
    }

    /**
     * The context must be an Activity, since it is cast to one.
     */
    private static int getStatusBarHeight(final Context c) {
        Rect frame = new Rect();
        ((Activity) c).getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        int sbh = frame.top;
        // A zero top falls back to the platform's internal status_bar_height dimension, read by
        // reflection; if that fails the trace is printed and 0 is returned.
        if (sbh == 0) {
            try {
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object obj = clazz.newInstance();
                Field field = clazz.getField("status_bar_height");
                int x = Integer.parseInt(field.get(obj).toString());
                sbh = c.getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sbh;
    }
}
