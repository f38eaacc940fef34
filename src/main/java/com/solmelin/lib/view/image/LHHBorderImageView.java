/*
 * Draws the picture through ImageView, optionally clipped to rounded corners. Only while
 * borderVisible is set, it also fades the picture and draws a mask bitmap and a border stroke with
 * an optional black shadow on top. Each setter stores its value and invalidates, so the next
 * onDraw picks it up.
 */
package com.solmelin.lib.view.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that can round its corners and, while selected, draw a border over the picture,
 * fade the picture, lay a mask bitmap over it and cast a shadow under the border.
 */
public class LHHBorderImageView extends ImageView {
    private boolean roundCorners = false;
    private int cornerRadius = 0;
    private boolean hasBorder = false;
    private boolean borderVisible = false;
    private int borderColor = Color.WHITE;
    private float selectedAlpha = 1.0f;
    private boolean hasMask = false;
    private Bitmap maskBitmap;
    private boolean hasShadow = false;
    private float shadowRadius = 0;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public LHHBorderImageView(Context context) {
        super(context);
    }

    public LHHBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(boolean roundCorners, int radius) {
        this.roundCorners = roundCorners;
        this.cornerRadius = radius;
        invalidate();
    }

    public void setHasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
        invalidate();
    }

    public void setBorderColor(int color) {
        this.borderColor = color;
        invalidate();
    }

    /**
     * The border, fade, mask and shadow show only while this is on (the selected item).
     */
    public void setBorderVisible(boolean visible) {
        this.borderVisible = visible;
        invalidate();
    }

    public void setSelectedAlpha(float alpha) {
        this.selectedAlpha = alpha;
        invalidate();
    }

    public void setMask(boolean hasMask, Bitmap mask) {
        this.hasMask = hasMask;
        this.maskBitmap = mask;
        invalidate();
    }

    public void setShadow(boolean hasShadow, float radius) {
        this.hasShadow = hasShadow;
        this.shadowRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Reset on every draw, since the border step below insets it in place.
        bounds.set(0, 0, getWidth(), getHeight());
        // One save covers both the clip and any alpha layer, so restoreToCount undoes both.
        int save = canvas.save();
        if (roundCorners && cornerRadius > 0) {
            clipPath.reset();
            clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
            canvas.clipPath(clipPath);
        }
        if (borderVisible && selectedAlpha < 1.0f) {
            // Fades only the picture: a selectedAlpha of 0.5 gives a layer alpha of (int) 127.5 =
            // 127, and at 1.0 or above no layer is made.
            canvas.saveLayerAlpha(bounds, (int) (255 * selectedAlpha));
        }
        super.onDraw(canvas);
        // Mask and border are drawn after this restore, so they are neither clipped to the rounded
        // corners nor faded.
        canvas.restoreToCount(save);
        if (!borderVisible) {
            return;
        }
        if (hasMask && maskBitmap != null && !maskBitmap.isRecycled()) {
            // Stretched to fill the whole view, whatever the mask's own size.
            canvas.drawBitmap(maskBitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
        if (hasBorder || hasShadow) {
            // The stroke grows with the width but is at least 2 px: 90 px wide gives 3, and 45 px
            // gives 1.5, raised to 2.
            float stroke = Math.max(2.0f, getWidth() / 30.0f);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(stroke);
            borderPaint.setColor(borderColor);
            if (hasShadow && shadowRadius > 0) {
                // With hasShadow off or a radius of zero or less, any shadow left from an earlier
                // draw is cleared.
                borderPaint.setShadowLayer(shadowRadius, 0, 0, Color.BLACK);
            } else {
                borderPaint.clearShadowLayer();
            }
            // Half the stroke lies on each side of the path, so insetting by half keeps the whole
            // stroke inside the view.
            bounds.inset(stroke / 2, stroke / 2);
            // Matches the clip's radius; without roundCorners the border is square.
            float radius = roundCorners ? cornerRadius : 0;
            canvas.drawRoundRect(bounds, radius, radius, borderPaint);
        }
    }
}
