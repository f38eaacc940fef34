/*
 * Builds filters through GPUFilterFactory under Robolectric and checks that each gets its asset: a
 * tone curve read into tables, a lookup table image, and a flat colour for a blend.
 */
package com.solmelin.lib.filter.gpu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.solmelin.lib.filter.gpu.effect.LookupFilter;
import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;
import com.solmelin.lib.filter.gpu.util.ToneCurves;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The filter job: every filter type the pickers can hand over is built from the factory, with its assets.
@RunWith(RobolectricTestRunner.class)
public class GPUFilterFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everyFilterTypeBuilds() {
        // Iterating values() means an enum constant the factory cannot build fails here, with the
        // constant's name as the failure message.
        for (GPUFilterType type : GPUFilterType.values()) {
            assertNotNull(type.name(), GPUFilterFactory.createFilter(context, type));
        }
    }

    @Test
    public void curveAndLookupAssetsAreRead() {
        ToneCurveFilter curve = (ToneCurveFilter) GPUFilterFactory.createFilter(context, GPUFilterType.F1);
        // The second curve table of F1 is expected to equal the identity table, so its curve file
        // leaves that table unchanged.
        assertArrayEquals(ToneCurves.identity(), curve.getCurveTables()[1]);

        FilterChain chain = (FilterChain) GPUFilterFactory.createFilter(context, GPUFilterType.WALDEN);
        Bitmap table = ((LookupFilter) chain.getFilters().get(0)).getBitmap();
        // The WALDEN chain holds its lookup filter first, and the lookup table image read for it
        // is 512 by 512.
        assertEquals(512, table.getWidth());
        assertEquals(512, table.getHeight());
    }

    @Test
    public void blendColorIsTheSecondImage() {
        GPUImageFilter filter = FilterAssetLoader.createBlendColor(0x80FF0000,
                com.solmelin.lib.filter.gpu.blend.MultiplyBlendFilter.class);
        Bitmap colour = ((com.solmelin.lib.filter.gpu.father.BitmapFilter) filter).getBitmap();
        // The colour is kept as given, alpha included, so the pixel reads back as the same ARGB
        // value.
        assertEquals(0x80FF0000, colour.getPixel(0, 0));
        // loadAsset still returns a lookup filter for this path, but one with no bitmap set.
        assertTrue(FilterAssetLoader.loadAsset(context, "filter/none.png", LookupFilter.class).getBitmap() == null);
    }
}
