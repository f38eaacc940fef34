package com.lanlario.solmelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The build's resource step: the ids that the code names by number resolve to the resources aapt made.
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void numericIdsResolveToTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals("app_name", res.getResourceEntryName(2131689538));
        assertEquals(R.string.app_name, 2131689538);
        assertEquals("activity_main", res.getResourceEntryName(2131427375));
        assertTrue(res.getIntArray(2130903056).length > 0);
        assertEquals("drawable", res.getResourceTypeName(2131231570));
    }
}
