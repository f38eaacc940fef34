package com.solmelin.lib.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// Layout sizes in dp become pixels at the screen's density, rounded to the nearest pixel.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ScreenUtilsTest {

    @Test
    public void dpAreScaledByTheDensityAndRounded() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(1080, ScreenUtils.getScreenWidth(context));
        assertEquals(30, ScreenUtils.dpToPx(context, 10));
        assertEquals(110, ScreenUtils.dipToPx(context, 36.5f));
    }
}
