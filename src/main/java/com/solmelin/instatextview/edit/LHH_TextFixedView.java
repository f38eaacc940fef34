/*
 * Keeps an EditText and a TextDrawer in step. The watcher reports each typed text to onTextEdited.
 * setTextDrawer loads a drawer's text into the field under the settingText flag. onDraw paints the
 * drawer in place of the field whenever one is set. The style setters do nothing without a drawer,
 * and shadow colour, opacity and stroke width change here without an invalidate.
 */
package com.solmelin.instatextview.edit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import com.solmelin.lib.text.StrokeType;
import com.solmelin.lib.text.TextDrawer;

/**
 * The text being edited, shown as it will look: what is typed goes into the text drawer, and the
 * drawer's text is drawn centred in the view (shrunk to fit), in place of the plain field.
 * Colour, typeface, shadow, opacity, style and outline set here go to the drawer.
 */
public class LHH_TextFixedView extends EditText {

    private TextDrawer textDrawer;
    /**
     * True from the start; onShown shows the cursor only while this holds.
     */
    private boolean editEnabled = true;
    /**
     * Raised only inside setTextDrawer, while the field is being filled from the drawer.
     */
    private boolean settingText;
    private TextConfirmListener listener;

    public LHH_TextFixedView(Context context) {
        super(context);
        initView();
    }

    public LHH_TextFixedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        // Transparent so the field's own box does not show around the drawn text.
        setBackgroundColor(Color.TRANSPARENT);
        addTextChangedListener(new FixedTextWatcher(this));
    }

    public final TextDrawer getTextDrawer() {
        return textDrawer;
    }

    /**
     * The field takes the drawer's text; null empties it.
     */
    public final void setTextDrawer(TextDrawer drawer) {
        textDrawer = drawer;
        // setText runs the watcher at once; the flag stops onTextEdited from writing the same text
        // back into the new drawer.
        settingText = true;
        setText(drawer == null ? "" : drawer.getText());
        // Puts the cursor after the last character of the loaded text.
        setSelection(length());
        settingText = false;
        invalidate();
    }

    /**
     * The drawer, which keeps the look's settings, such as the palette positions of the colours.
     */
    public final TextDrawer getTextData() {
        return textDrawer;
    }

    final void onTextEdited(String text) {
        // With no drawer, typing changes only the field.
        if (!settingText && textDrawer != null) {
            textDrawer.setText(text);
            invalidate();
        }
    }

    public final void onShown() {
        // Focus is asked for so the keyboard has a target; the cursor follows editEnabled.
        setCursorVisible(editEnabled);
        requestFocus();
    }

    public final void onHidden() {
        clearFocus();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        if (textDrawer != null) {
            textDrawer.setTextColor(color);
            invalidate();
        }
    }

    @Override
    public void setTypeface(Typeface typeface) {
        super.setTypeface(typeface);
        if (textDrawer != null) {
            textDrawer.setTypeface(typeface);
            invalidate();
        }
    }

    public final void setShadowMode(int mode) {
        if (textDrawer != null) {
            textDrawer.setShadowMode(mode);
            invalidate();
        }
    }

    public final void setShadowColor(int color) {
        if (textDrawer != null) {
            textDrawer.setShadowColor(color);
        }
    }

    public final void setOpacity(int opacity) {
        if (textDrawer != null) {
            textDrawer.setOpacity(opacity);
        }
    }

    /**
     * Falls back to 0 when no drawer is set.
     */
    public final int getTextStyle() {
        return textDrawer == null ? 0 : textDrawer.getTextStyle();
    }

    public final void setTextStyle(int style) {
        if (textDrawer != null) {
            textDrawer.setTextStyle(style);
            invalidate();
        }
    }

    /**
     * Falls back to StrokeType.NONE when no drawer is set.
     */
    public final StrokeType getStrokeType() {
        return textDrawer == null ? StrokeType.NONE : textDrawer.getStrokeType();
    }

    public final void setStrokeType(StrokeType type) {
        if (textDrawer != null) {
            textDrawer.setStrokeType(type);
            invalidate();
        }
    }

    public final void setStrokeWidth(float width) {
        if (textDrawer != null) {
            textDrawer.setStrokeWidth(width);
        }
    }

    public final boolean isEditEnabled() {
        return editEnabled;
    }

    /**
     * Whether typing changes the text; the cursor shows only while it does.
     */
    public final void setEditEnabled(boolean enabled) {
        editEnabled = enabled;
        // With this off, a tap in touch mode cannot focus the field.
        setFocusableInTouchMode(enabled);
        setCursorVisible(enabled);
    }

    public final TextConfirmListener getListener() {
        return listener;
    }

    public final void setListener(TextConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No drawer: the plain EditText drawing is used.
        if (textDrawer == null) {
            super.onDraw(canvas);
            return;
        }
        // Shrinks to fit but never enlarges: a 500x300 view and a 1000x200 drawer give min(0.5,
        // 1.5) = 0.5, then min(1, 0.5) = 0.5.
        float scale = Math.min(1f, Math.min((float) getWidth() / textDrawer.getWidth(), (float) getHeight() / textDrawer.getHeight()));
        // Saved and restored so the translate and scale stay out of any later drawing on this
        // canvas.
        canvas.save();
        // Centres the scaled size: in the example 500x100 drawn in 500x300 gives offsets 0 and
        // 100.
        canvas.translate((getWidth() - textDrawer.getWidth() * scale) / 2, (getHeight() - textDrawer.getHeight() * scale) / 2);
        canvas.scale(scale, scale);
        textDrawer.draw(canvas);
        canvas.restore();
    }
}
