package com.solmelin.instatextview.labelview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import com.solmelin.instatextview.textview.LHHInstaTextView3;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * What the label styles are made from: the typefaces of the text tools and the decoration
 * pictures, decorationImages[row][column], read from assets/label/deco_ROW_COLUMN.png. Only the
 * pictures the styles use are there.
 */
final class LabelStyleData {

    private static final int[][] USED_IMAGES = {{2, 0}, {3, 0}, {15, 0}, {16, 0}, {19, 0}, {19, 1}};

    final Context context;
    final List<Typeface> typefaces;
    final Bitmap[][] decorationImages = new Bitmap[20][2];

    LabelStyleData(Context context) {
        this.context = context;
        typefaces = LHHInstaTextView3.getTypefaces();
        for (int[] cell : USED_IMAGES) {
            decorationImages[cell[0]][cell[1]] = loadImage("label/deco_" + cell[0] + "_" + cell[1] + ".png");
        }
    }

    private Bitmap loadImage(String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * The pictures are no longer shown.
     */
    final void release() {
        for (Bitmap[] row : decorationImages) {
            for (int i = 0; i < row.length; i++) {
                if (row[i] != null) {
                    row[i].recycle();
                    row[i] = null;
                }
            }
        }
    }
}
