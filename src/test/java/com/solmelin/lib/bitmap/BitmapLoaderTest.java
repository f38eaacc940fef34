/*
 * Checks that BitmapLoader.decodeScaled caps a picture's longer side at the given limit and keeps
 * its proportions. Each test writes a black PNG of known size with ImageIO into a per-test
 * temporary folder. It decodes the PNG with a limit of 200 and checks the width and height: a
 * large picture shrinks, and a picture already inside the limit is left as it is.
 */
package com.solmelin.lib.bitmap;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

// Pictures are decoded no larger than the size the caller asks for, keeping their proportions.
@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String picture(int width, int height) throws Exception {
        // Naming the file by its size keeps names unique within a test; newFile fails if the name
        // already exists.
        File file = folder.newFile(width + "x" + height + ".png");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    @Test
    public void largePictureIsScaledToTheLongerSide() throws Exception {
        // The longer side 1000 goes to 200, a factor of 0.2, so the height 500 becomes 100.
        Bitmap bitmap = BitmapLoader.decodeScaled(picture(1000, 500), 200);
        assertEquals(200, bitmap.getWidth());
        assertEquals(100, bitmap.getHeight());
    }

    @Test
    public void smallPictureKeepsItsSize() throws Exception {
        // Both 60 and 90 are under 200, so nothing is scaled and the picture is not enlarged.
        Bitmap bitmap = BitmapLoader.decodeScaled(picture(60, 90), 200);
        assertEquals(60, bitmap.getWidth());
        assertEquals(90, bitmap.getHeight());
    }
}
