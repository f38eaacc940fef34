/*
 * Reads the downloaded "Rain" theme in two steps with EffectResLoader. First config.json becomes a
 * VIThemeJson with its list of effects. Then the first effect's own JSON, found through its
 * resPath folder and jsonFileName, becomes a VIThemeEffectRes with textures, materials and screen
 * animations. A missing file yields null.
 */
package com.solmelin.videoeditor.theme.util;

import static com.solmelin.videoeditor.material.ThemeServer.download;
import static com.solmelin.videoeditor.material.ThemeServer.listThemes;
import static com.solmelin.videoeditor.material.ThemeServer.theme;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.solmelin.videoeditor.material.cache.theme.ThemeDownloader;
import com.solmelin.videoeditor.theme.json.VIThemeEffectItem;
import com.solmelin.videoeditor.theme.json.VIThemeEffectRes;
import com.solmelin.videoeditor.theme.json.VIThemeJson;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectResLoaderTest {

    @Test
    public void aDownloadedThemesJsonLoadsIntoTheThemeModel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File folder = download(context, new ThemeDownloader(context), theme(listThemes(context), "Rain"));

        // The same generic loader parses any of the theme's JSON files into the class given as its
        // last argument.
        VIThemeJson json = EffectResLoader.loadJson(context, folder + "/config.json", false, VIThemeJson.class);
        assertEquals("Rain", json.themeName);
        assertEquals("#263238", json.backgroundColor);
        assertEquals(3, json.effectList.size());
        VIThemeEffectItem drops = json.effectList.get(0);
        assertEquals(3, drops.effectType);
        // An effect's resource file lies at folder/resPath/jsonFileName, relative to the theme
        // folder.
        VIThemeEffectRes res = EffectResLoader.loadJson(context,
                folder + "/" + drops.resPath + "/" + drops.jsonFileName, false, VIThemeEffectRes.class);
        assertEquals("drops.png", res.textures.get(0).fileName);
        assertEquals(2, res.materials.get(0).overlayMode);
        // The second animation on the first screen uses materialId -2 and scales from 1.2 to 1.0.
        assertEquals(-2, res.screens.get(0).animations.get(1).materialId);
        assertArrayEquals(new float[] {1.2f, 1.0f}, res.screens.get(0).animations.get(1).scaleX, 0f);
        // loadJson returns null for a path with no file, so callers must check the result before
        // using it.
        assertNull(EffectResLoader.loadJson(context, folder + "/missing.json", false, VIThemeJson.class));
    }
}
