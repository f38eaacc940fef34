/*
 * Turns one-finger touches into edits of the selected sticker. A down chooses a mode: transform on
 * the bottom-right handle, drag on the body. Each move applies that mode through
 * StickerController.moveSelected or StickerItem.transform, and an up or cancel ends it. Handles
 * are hit-tested by distance from the same corners from StickerItem.getCorners that draw uses, so
 * the touch areas match the drawn circles. setSelected also resets the mode, so a gesture never
 * carries over to another sticker.
 */
package com.solmelin.lib.sticker.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.solmelin.lib.sticker.model.StickerItem;
import com.solmelin.lib.sticker.view.StickerController;

/**
 * Moves, sizes and turns the selected sticker with one finger, and draws its frame with two
 * handles: the delete handle (secondary) on the top-left corner and the size-and-turn handle
 * (primary) on the bottom-right corner.
 */
public final class TouchHandler {

    private static final int MODE_NONE = 0;

    private static final int MODE_DRAG = 1;

    private static final int MODE_TRANSFORM = 2;

    /**
     * True while the selected sticker shows its frame and takes touches.
     */
    public boolean active;

    private final Context context;

    private final StickerController controller;

    private StickerItem selected;

    /**
     * Radius shared by the handle hit tests and the drawn circles, 12 dp in pixels; density 2
     * gives 24 px.
     */
    private final float handleRadius;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Set on ACTION_DOWN and kept until up or cancel; MODE_NONE means the current gesture is not
     * this handler's.
     */
    private int mode = MODE_NONE;

    /**
     * Previous touch point, used for the step-by-step scale and angle of a transform.
     */
    private float lastX;

    private float lastY;

    /**
     * Finger and sticker position at the down, so a drag places the sticker at its start plus the
     * total finger travel instead of summing per-move rounded steps, which would drift.
     */
    private float downX;

    private float downY;

    private int downItemX;

    private int downItemY;

    public TouchHandler(Context context, StickerController controller) {
        this.context = context;
        this.controller = controller;
        this.handleRadius = 12 * context.getResources().getDisplayMetrics().density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        primaryPaint.setColor(Color.rgb(0x21, 0x96, 0xf3));
        secondaryPaint.setColor(Color.rgb(0xf4, 0x43, 0x36));
    }

    public Context getContext() {
        return context;
    }

    public StickerItem getSelected() {
        return selected;
    }

    public void setSelected(StickerItem item) {
        this.selected = item;
        this.mode = MODE_NONE;
    }

    public boolean hitsPrimaryHandle(int x, int y) {
        return hitsCorner(4, x, y);
    }

    public boolean hitsSecondaryHandle(int x, int y) {
        return hitsCorner(0, x, y);
    }

    /**
     * index is the x offset in getCorners' array: 0 is corner (0,0), 4 is corner (w,h). Squared
     * distances avoid a square root; with radius 24 a touch hits when dx²+dy² ≤ 576.
     */
    private boolean hitsCorner(int index, int x, int y) {
        if (selected == null || !active || !selected.visible) {
            return false;
        }
        float[] corners = selected.getCorners();
        float dx = x - corners[index];
        float dy = y - corners[index + 1];
        return dx * dx + dy * dy <= handleRadius * handleRadius;
    }

    public boolean onTouch(MotionEvent event) {
        if (selected == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The primary handle is tested first, so where the handles overlap on a tiny
                // sticker, sizing wins.
                if (hitsPrimaryHandle((int) x, (int) y)) {
                    mode = MODE_TRANSFORM;
                } else if (hitsSecondaryHandle((int) x, (int) y)) {
                    // The delete-handle down is consumed without starting a gesture, so the moves
                    // and up that follow are not claimed.
                    mode = MODE_NONE;
                    return true;
                } else if (selected.visible && selected.contains(x, y)) {
                    mode = MODE_DRAG;
                } else {
                    // A down off the sticker and its handles is left to the caller.
                    mode = MODE_NONE;
                    return false;
                }
                downX = lastX = x;
                downY = lastY = y;
                downItemX = selected.x;
                downItemY = selected.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == MODE_NONE) {
                    return false;
                }
                // A fixed sticker still takes the gesture but does not change; lastX and lastY
                // still advance.
                if (!selected.getRes().isFixed()) {
                    if (mode == MODE_DRAG) {
                        // For example, a sticker at 100,50 with the finger moved from 10,10 to
                        // 40,25 goes to 130,65. updateMatrix then rebuilds res.matrix from the
                        // item's state.
                        controller.moveSelected(downItemX + Math.round(x - downX), downItemY + Math.round(y - downY));
                        selected.updateMatrix();
                    } else {
                        // Scale is the ratio of the finger's distance from the bounds centre now
                        // to its distance before. Moving from 50 px to 75 px away scales by 1.5.
                        RectF bounds = selected.getBounds();
                        float cx = bounds.centerX();
                        float cy = bounds.centerY();
                        double before = Math.hypot(lastX - cx, lastY - cy);
                        double after = Math.hypot(x - cx, y - cy);
                        // At the exact centre the ratio and angle are undefined, so that step is
                        // skipped.
                        if (before > 0 && after > 0) {
                            // The turn is the change in the finger's angle about the centre; going
                            // from 170° to -170° gives -340°, which turns the same as +20°.
                            float degrees = (float) Math.toDegrees(Math.atan2(y - cy, x - cx) - Math.atan2(lastY - cy, lastX - cx));
                            selected.transform((float) (after / before), degrees, cx, cy);
                        }
                    }
                }
                // Updated even when nothing changed, so the next step measures from the latest
                // point.
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports whether this handler owned the gesture, then ends it.
                boolean handled = mode != MODE_NONE;
                mode = MODE_NONE;
                return handled;
            default:
                // Other actions, such as extra pointers, are claimed only while a gesture runs.
                return mode != MODE_NONE;
        }
    }

    /**
     * The frame joins the corners top-left, top-right, bottom-right, bottom-left, so it turns with
     * the sticker. Delete goes on corner 0 and transform on corner 2, the same points the hit
     * tests use.
     */
    public void draw(Canvas canvas) {
        if (selected == null || !active || !selected.visible) {
            return;
        }
        float[] c = selected.getCorners();
        Path frame = new Path();
        frame.moveTo(c[0], c[1]);
        frame.lineTo(c[2], c[3]);
        frame.lineTo(c[4], c[5]);
        frame.lineTo(c[6], c[7]);
        frame.close();
        canvas.drawPath(frame, framePaint);
        canvas.drawCircle(c[0], c[1], handleRadius, secondaryPaint);
        canvas.drawCircle(c[4], c[5], handleRadius, primaryPaint);
    }
}
