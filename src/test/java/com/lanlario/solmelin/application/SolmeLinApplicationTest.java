package com.lanlario.solmelin.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lanlario.solmelin.R;
import com.solmelin.instatextview.textview.LHHInstaTextView3;

import org.cynefen.slideshow.activity.StoragePaths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The application the manifest names: its startup steps load the text fonts and set the app's folders.
@RunWith(RobolectricTestRunner.class)
public class SolmeLinApplicationTest {

    @Test
    public void startupLoadsFontsAndSetsTheAppFolders() {
        SolmeLinApplication application = (SolmeLinApplication) RuntimeEnvironment.getApplication();
        assertFalse(LHHInstaTextView3.getTypefaces().isEmpty());
        assertEquals(application.getString(R.string.app_name), StoragePaths.tempDir);
        assertTrue(StoragePaths.tempPath.endsWith(application.getString(R.string.app_name) + "/Temp"));
    }
}
