package com.lanlario.solmelin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints each segment as a translucent full-height band over its fraction of the width. Undo and
 * redo move segments between two stacks.
 */
public class ColorCoverView extends View {
    private List<ColorCoverItem> segments = new ArrayList<ColorCoverItem>();
    private List<ColorCoverItem> undoneSegments = new ArrayList<ColorCoverItem>();
    private Rect clipRect;
    private Paint paint;

    public ColorCoverView(Context context) {
        super(context);
        initPaint();
    }

    public ColorCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public ColorCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    int width;
    int height;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;

        invalidate();
    }

    private void initPaint() {
        post(new CoverMeasureRunnable(this));

        // Khởi tạo đối tượng Paint
        paint = new Paint();
        // Thiết lập style: vẽ viền và tô đầy
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Bật dithering khi vẽ màu
        paint.setDither(true);
        // Khử răng cưa cho các đường cong
        paint.setAntiAlias(true);
        // Đối tượng Rect dùng để xác định vùng đường vẽ cho phép kí hoạ
        clipRect = new Rect();
    }

    /**
     * Thêm 1 đối tượng màu khi chọn Cover
     */

    public final void addSegment(ColorCoverItem item) {
        // A new segment empties the redo stack, so redo only replays segments that undo removed
        // since the last add.
        undoneSegments.clear();
        segments.add(item);
    }

    /**
     * Phục hồi lại đối tượng màu vừa bị xoá
     */
    public final void redo() {
        if (segments != null) {
            int count = undoneSegments.size();
            if (count > 0) {
                // Taken from the end, so redo restores segments in the reverse of the order undo
                // removed them.
                ColorCoverItem undone = undoneSegments.remove(count - 1);
                segments.add(undone);
                invalidate();
            }
        } else {
            undoneSegments.clear();
        }
    }

    /**
     * Xoá khỏi danh sách đối tượng màu vừa mới được add trước đó
     */
    public final void undo() {
        if (segments != null) {
            int count = segments.size();
            if (count > 0) {
                ColorCoverItem last = segments.remove(count - 1);
                undoneSegments.add(last);
            }
        }
        invalidate();
    }

    public final void clearAll() {
        if (segments != null) {
            segments.clear();
        }
        undoneSegments.clear();
        invalidate();
    }

    /**
     * Does not invalidate, since only the redo history changes and nothing drawn is affected.
     */
    public final void clearUndone() {
        undoneSegments.clear();
    }


    /**
     * Vẽ màu cho Cover
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // positionX and positionY are start and end fractions of the width. For example, 0.25 to
        // 0.5 on a 400 px view fills x 100 to 200.
        for(ColorCoverItem item : segments) {
            if (item != null) {
                paint.setColor(item.index);
                // Set after setColor, so every band uses alpha 170 of 255 whatever the item's
                // colour alpha is.
                paint.setAlpha(170);
                // The clamping writes back into the item, so the stored values change on the first
                // draw.
                if (item.positionX < 0) {
                    item.positionX = 0;
                }
                if (item.positionY > 1.0f) {
                    item.positionY = 1.0f;
                }
                // Inverted ranges are skipped rather than swapped.
                if (item.positionX > item.positionY) {
                    continue;
                }
                clipRect.left   = (int)(item.positionX * width);
                clipRect.right  = (int)(item.positionY * width);
                clipRect.top    = 0;
                clipRect.bottom = height;
                canvas.drawRect(clipRect, paint);
            }
        }
    }
}
