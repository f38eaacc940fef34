package com.solmelin.lib.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.solmelin.lib.sticker.res.SingleStickerRes;

/**
 * A text sticker: its picture is the TextDrawer's text, painted when first asked for and again
 * after refresh(). The sticker canvas gives it its id.
 */
public class TextItem extends SingleStickerRes {

    private final TextDrawer drawer;

    public TextItem(TextDrawer drawer) {
        super(0);
        this.drawer = drawer;
    }

    public final TextDrawer getTextDrawer() {
        return drawer;
    }

    @Override
    public Bitmap getBitmap() {
        if (super.getBitmap() == null) {
            refresh();
        }
        return super.getBitmap();
    }

    /**
     * Paints the text again, after its look changed.
     */
    public final void refresh() {
        Bitmap bitmap = Bitmap.createBitmap(drawer.getWidth(), drawer.getHeight(), Bitmap.Config.ARGB_8888);
        drawer.draw(new Canvas(bitmap));
        setBitmap(bitmap);
    }
}
