package com.solmelin.lib.filter.blur.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The background blur: a white dot on black spreads as a tent out to the blur's radius (16).
@RunWith(RobolectricTestRunner.class)
public class BitmapBlurTest {

    @Test
    public void whiteDotSpreadsToTheRadius() {
        Bitmap bitmap = Bitmap.createBitmap(41, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        bitmap.setPixel(20, 0, Color.WHITE);

        BitmapBlur.blur(bitmap);

        // 255 over two windows of 17 pixels leaves 15 at the centre.
        assertEquals(Color.rgb(15, 15, 15), bitmap.getPixel(20, 0));
        for (int d = 1; d <= 16; d++) {
            int left = bitmap.getPixel(20 - d, 0);
            assertEquals(left, bitmap.getPixel(20 + d, 0));
            assertTrue(Color.red(left) <= Color.red(bitmap.getPixel(20 - d + 1, 0)));
            assertEquals(255, Color.alpha(left));
        }
        assertEquals(1, Color.red(bitmap.getPixel(36, 0)));
        assertEquals(Color.BLACK, bitmap.getPixel(37, 0));
    }
}
