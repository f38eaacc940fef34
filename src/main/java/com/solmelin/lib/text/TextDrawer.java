/*
 * Keeps the layout in two rectangles computed by updateLayout. textBounds is the padded text box
 * starting at (0, 0); bounds is its union with every decoration's box and can reach into negative
 * coordinates. Setters for text, style, typeface, stroke and decorations measure again at once,
 * while colour, shadow and opacity setters only show at the next draw. draw() shifts the canvas by
 * bounds' top-left, then paints the background, the optional box, the outline, the fill and the
 * side decorations, in that order.
 */
package com.solmelin.lib.text;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * One piece of text and its look: colour, typeface, style, shadow, outline, opacity and the
 * decorations round it. updateLayout() measures it; draw() paints it with the top-left of
 * getBounds() at the canvas origin. Lines are centred on each other.
 */
public class TextDrawer {

    private final Context context;
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private String text;
    private String[] lines = new String[] {""};
    private int textColor = Color.WHITE;
    /**
     * The three index fields (textColorIndex, shadowColorIndex, fontIndex) are only stored and
     * returned here; drawing uses textColor, shadowColor and typeface. shadowColorIndex starts at
     * -1.
     */
    private int textColorIndex;
    private int shadowColor = Color.BLACK;
    private int shadowColorIndex = -1;
    /**
     * 0 gives no shadow unless the text style is TextStyle.SHADOW; see the mode choice in draw.
     */
    private int shadowMode;
    private int opacity = 255;
    private int textStyle = TextStyle.FIRST;
    private int fontIndex;
    private Typeface typeface = Typeface.DEFAULT;
    private StrokeType strokeType = StrokeType.NONE;
    private float strokeWidth;
    private BackgroundDecoration background;
    private LeftDecoration leftDecoration;
    private RightDecoration rightDecoration;
    /**
     * textBounds stays anchored at (0, 0); bounds grows from it and may get a negative left or
     * top, for example from a LeftDecoration.
     */
    private final RectF textBounds = new RectF();
    private final RectF bounds = new RectF();

    public TextDrawer(Context context, String text) {
        this.context = context;
        this.text = text == null ? "" : text;
        density = context.getResources().getDisplayMetrics().density;
        // The default text size is 32 dp and the outline 2 dp, scaled by density: 96 px and 6 px
        // on a density-3 screen.
        paint.setTextSize(32 * density);
        strokeWidth = 2 * density;
        // Measures once here so getBounds, getWidth and getHeight are valid right after
        // construction.
        updateLayout();
    }

    public final Context getContext() {
        return context;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String text) {
        this.text = text == null ? "" : text;
        updateLayout();
    }

    public final int getTextColor() {
        return textColor;
    }

    public final void setTextColor(int color) {
        textColor = color;
    }

    public final int getTextColorIndex() {
        return textColorIndex;
    }

    public final void setTextColorIndex(int index) {
        textColorIndex = index;
    }

    public final int getShadowColor() {
        return shadowColor;
    }

    public final void setShadowColor(int color) {
        shadowColor = color;
    }

    public final int getShadowColorIndex() {
        return shadowColorIndex;
    }

    public final void setShadowColorIndex(int index) {
        shadowColorIndex = index;
    }

    /**
     * One of the ShadowMode numbers, or 0 for none.
     */
    public final int getShadowMode() {
        return shadowMode;
    }

    public final void setShadowMode(int mode) {
        shadowMode = mode;
    }

    public final int getOpacity() {
        return opacity;
    }

    /**
     * 0 (clear) to 255 (solid).
     */
    public final void setOpacity(int opacity) {
        // Clamped into range, so 300 becomes 255 and -5 becomes 0.
        this.opacity = Math.max(0, Math.min(255, opacity));
    }

    public final int getTextStyle() {
        return textStyle;
    }

    public final void setTextStyle(int style) {
        textStyle = style;
        updateLayout();
    }

    public final Typeface getTypeface() {
        return typeface;
    }

    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface == null ? Typeface.DEFAULT : typeface;
        updateLayout();
    }

    /**
     * The position of the typeface in the font list it was picked from.
     */
    public final int getFontIndex() {
        return fontIndex;
    }

    public final void setFontIndex(int index) {
        fontIndex = index;
    }

    public final StrokeType getStrokeType() {
        return strokeType;
    }

    public final void setStrokeType(StrokeType type) {
        strokeType = type == null ? StrokeType.NONE : type;
        updateLayout();
    }

    public final float getStrokeWidth() {
        return strokeWidth;
    }

    public final void setStrokeWidth(float width) {
        strokeWidth = width;
        updateLayout();
    }

    public final float getTextSize() {
        return paint.getTextSize();
    }

    /**
     * Any of the three may be null.
     */
    public final void setDecorations(BackgroundDecoration background, LeftDecoration left, RightDecoration right) {
        this.background = background;
        leftDecoration = left;
        rightDecoration = right;
        updateLayout();
    }

    /**
     * Measures the text in the current typeface and style, then the decorations round it.
     */
    public final void updateLayout() {
        // The -1 limit keeps trailing empty strings, so "a\n" is two lines and its height counts
        // the empty second line; finishEditing removes such breaks.
        lines = text.split("\n", -1);
        paint.setTypeface(typeface);
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        float pad = getPadding();
        textBounds.set(0, 0, width + 2 * pad, paint.getFontSpacing() * lines.length + 2 * pad);
        bounds.set(textBounds);
        // Decorations are placed from textBounds and only enlarge bounds, so textBounds keeps its
        // (0, 0) origin.
        if (background != null) {
            bounds.union(background.getBounds(textBounds));
        }
        if (leftDecoration != null) {
            bounds.union(leftDecoration.getBounds(textBounds));
        }
        if (rightDecoration != null) {
            bounds.union(rightDecoration.getBounds(textBounds));
        }
    }

    /**
     * The text's edit is over: trailing line breaks and spaces are dropped and it is measured
     * again.
     */
    public final void finishEditing() {
        int end = text.length();
        // Worked: "Hi \n\n" becomes "Hi", whitespace inside the text stays, and all-whitespace
        // text becomes "".
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        setText(text.substring(0, end));
    }

    /**
     * The text and its decorations, with the text box's top-left at (0, 0).
     */
    public final RectF getBounds() {
        // Returns a copy, so callers cannot move the stored rectangles.
        return new RectF(bounds);
    }

    public final RectF getTextBounds() {
        return new RectF(textBounds);
    }

    public final int getWidth() {
        // Rounded up so the whole bounds fit, and never below 1.
        return Math.max(1, (int) Math.ceil(bounds.width()));
    }

    public final int getHeight() {
        return Math.max(1, (int) Math.ceil(bounds.height()));
    }

    /**
     * Paints the text with the top-left of getBounds() at the canvas origin.
     */
    public final void draw(Canvas canvas) {
        canvas.save();
        // Worked: a LeftDecoration reaching x = -40 makes bounds.left -40, and translating by +40
        // brings it to the canvas's left edge.
        canvas.translate(-bounds.left, -bounds.top);
        if (background != null) {
            background.draw(canvas, textBounds);
        }
        // TextStyle.SEVENTH draws a rounded box in the shadow colour under the text, with a corner
        // radius of a quarter of the text size.
        if (textStyle == TextStyle.SEVENTH) {
            Paint box = new Paint(Paint.ANTI_ALIAS_FLAG);
            box.setColor(shadowColor);
            box.setAlpha(opacity);
            float r = paint.getTextSize() / 4;
            canvas.drawRoundRect(textBounds, r, r, box);
        }
        paint.setTypeface(typeface);
        // An explicit shadow mode wins; otherwise the SHADOW text style falls back to FIRST.
        int mode = shadowMode != 0 ? shadowMode : (textStyle == TextStyle.SHADOW ? ShadowMode.FIRST : 0);
        float size = paint.getTextSize();
        if (mode == ShadowMode.FIRST) {
            // Worked for 96 px text: FIRST blurs 7.68 px with a 4.8 px offset, SECOND offsets 7.68
            // px with a 1 px blur, and THIRD blurs 19.2 px with no offset.
            paint.setShadowLayer(size * 0.08f, size * 0.05f, size * 0.05f, shadowColor);
        } else if (mode == ShadowMode.SECOND) {
            paint.setShadowLayer(1, size * 0.08f, size * 0.08f, shadowColor);
        } else if (mode == ShadowMode.THIRD) {
            paint.setShadowLayer(size * 0.2f, 0, 0, shadowColor);
        } else {
            // The paint is shared between draws, so a layer left from an earlier draw must be
            // removed.
            paint.clearShadowLayer();
        }
        float pad = getPadding();
        // ascent() is negative, so the first baseline sits the font's ascent below the top
        // padding.
        float baseline = pad - paint.ascent();
        for (String line : lines) {
            // Centres each line in the inner width: a 348 box, a pad of 24 and a 200 px line give
            // x = 24 + (300 - 200) / 2 = 74.
            float x = pad + (textBounds.width() - 2 * pad - paint.measureText(line)) / 2;
            // The outline is drawn first so the fill covers its inner half; THIRD skips the fill
            // below and leaves only the outline.
            if (strokeType != StrokeType.NONE) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(getStrokeColor());
                // setColor also sets alpha from the colour, so opacity must be applied after it
                // each time.
                paint.setAlpha(opacity);
                canvas.drawText(line, x, baseline, paint);
            }
            if (strokeType != StrokeType.THIRD) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(textColor);
                paint.setAlpha(opacity);
                canvas.drawText(line, x, baseline, paint);
            }
            baseline += paint.getFontSpacing();
        }
        // The shadow applies only to the text lines; clearing it leaves the shared paint without a
        // layer after draw.
        paint.clearShadowLayer();
        // Side decorations are painted after the text and cover it where they overlap, while the
        // background was painted first, underneath.
        if (leftDecoration != null) {
            leftDecoration.draw(canvas, textBounds);
        }
        if (rightDecoration != null) {
            rightDecoration.draw(canvas, textBounds);
        }
        // Undoes the translation so the caller's canvas is left as it was.
        canvas.restore();
    }

    private int getStrokeColor() {
        if (strokeType == StrokeType.SECOND) {
            return shadowColor;
        }
        if (strokeType == StrokeType.THIRD) {
            return textColor;
        }
        // Brightness weighted 299/587/114: white gives 255 and so a black outline, while pure red
        // gives 76 and so a white outline.
        int luminance = (Color.red(textColor) * 299 + Color.green(textColor) * 587 + Color.blue(textColor) * 114) / 1000;
        return luminance > 127 ? Color.BLACK : Color.WHITE;
    }

    private float getPadding() {
        // The pad is a quarter of the text size, plus the outline width when there is an outline,
        // so the outline stays inside the box.
        float pad = paint.getTextSize() / 4;
        if (strokeType != StrokeType.NONE) {
            pad += strokeWidth;
        }
        return pad;
    }

    /**
     * Read by LeftDecoration and RightDecoration to turn their dp gap into pixels.
     */
    final float getDensity() {
        return density;
    }
}
