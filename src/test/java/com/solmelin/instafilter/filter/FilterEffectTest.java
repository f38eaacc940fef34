/*
 * Checks filter thumbnails and theme filter names. The first test takes entry 1 of the editor's
 * FilterList, expects LOFI and polls until the entry delivers its rendered bitmap through a
 * BitmapCallback. The second test checks that InstaFilterFactory turns a theme name into a
 * FilterEffect of that type and returns null for a name it doesn't know.
 */
package com.solmelin.instafilter.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.resource.BitmapCallback;
import com.solmelin.videoeditor.edit.view.filter.FilterList;
import com.solmelin.videoeditor.theme.util.InstaFilterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// Filter thumbnails: an entry of the editor's filter list renders its picture through its filter.
@RunWith(RobolectricTestRunner.class)
public class FilterEffectTest {

    @Test
    public void listEntryDeliversItsFilteredThumbnail() throws InterruptedException {
        FilterList list = new FilterList(RuntimeEnvironment.getApplication());
        FilterEffect lofi = (FilterEffect) list.getResource(1);
        assertEquals(GPUFilterType.LOFI, lofi.getFilterType());
        final Bitmap[] thumbnail = new Bitmap[1];
        // The bitmap arrives through the main looper after background work, so the callback only
        // stores it and the loop below waits for it.
        lofi.setListener(new BitmapCallback() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap) {
                thumbnail[0] = bitmap;
            }
        });
        // Up to 100 rounds of 50 ms real sleep, each followed by running what the main looper
        // holds, so the wait lasts about 5 s at most.
        for (int i = 0; i < 100 && thumbnail[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(thumbnail[0]);
        // Only the width is checked; the thumbnail comes out 512 pixels wide.
        assertEquals(512, thumbnail[0].getWidth());
    }

    @Test
    public void themeFilterNamesAreFilterTypes() {
        InstaFilterFactory factory = new InstaFilterFactory();
        assertEquals(GPUFilterType.Y1977, ((FilterEffect) factory.create("y1977")).getFilterType());
        // An unknown name gives null rather than an exception.
        assertNull(factory.create("no such filter"));
    }
}
