package com.lanlario.solmelin.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Typeface;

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
        // the default typeface and the twenty in assets/nfonts, as many as the label styles use
        assertEquals(21, LHHInstaTextView3.getTypefaces().size());
        assertSame(Typeface.DEFAULT, LHHInstaTextView3.getTypefaces().get(0));
        assertEquals(application.getString(R.string.app_name), StoragePaths.tempDir);
        assertTrue(StoragePaths.tempPath.endsWith(application.getString(R.string.app_name) + "/Temp"));
    }
}
