/*
 * Parses a downloaded theme's config.json with EffectResLoader into a VIThemeJson and hands it to
 * ThemeLoader. The test then checks what ThemeLoader derived for the slideshow: title, reverse and
 * loop flags, transition time, scale steps and filter type.
 */
package com.solmelin.videoeditor.theme;

import static com.solmelin.videoeditor.material.ThemeServer.download;
import static com.solmelin.videoeditor.material.ThemeServer.listThemes;
import static com.solmelin.videoeditor.material.ThemeServer.theme;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.theme.json.VIThemeJson;
import com.solmelin.videoeditor.theme.util.EffectResLoader;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeLoaderTest {

    @Test
    public void aDownloadedThemeLoadsIntoTheThemeTheSlideshowPlays() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // download returns the folder the theme was unpacked into; config.json sits at its top.
        File folder = download(context, new ThemeDownloader(context), theme(listThemes(context), "Sunny"));
        VIThemeJson json = EffectResLoader.loadJson(context, folder + "/config.json", false, VIThemeJson.class);

        ThemeLoader theme = new ThemeLoader();
        theme.load(context, json, folder.getPath(), false);

        assertEquals("Sunny", theme.title);
        assertTrue(theme.reverse);
        assertEquals(800, theme.transitionDuration);
        assertTrue(theme.loop);
        assertEquals(2, theme.resScalePositions.size());
        assertEquals(3000, theme.resScalePositions.get(0).duration);
        // A delta of 0 requires an exact match: the first step scales from 1.0 to 1.1 over its
        // 3000 ms.
        assertArrayEquals(new float[] {1.0f, 1.1f}, theme.resScalePositions.get(0).animation.scaleX, 0f);
        assertEquals(GPUFilterType.AMARO, theme.instaFilters.get(0).getFilterType());
        // The raw JSON lists four effects, while only two scale positions reach the loaded theme
        // above.
        assertEquals(4, json.effectList.size());
    }
}
