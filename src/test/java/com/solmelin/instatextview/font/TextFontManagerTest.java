package com.solmelin.instatextview.font;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.Typeface;

import com.lanlario.solmelin.application.SolmeLinApplication;
import com.solmelin.instatextview.textview.LHHInstaTextView3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

// At start the application loads the text tools' fonts.
@RunWith(RobolectricTestRunner.class)
@Config(application = SolmeLinApplication.class)
public class TextFontManagerTest {

    @Test
    public void theApplicationHandsEveryFontToTheTextTools() {
        List<Typeface> typefaces = LHHInstaTextView3.getTypefaces();
        // the default typeface and the twenty in assets/nfonts, as many as the label styles use
        assertEquals(21, typefaces.size());
        assertSame(Typeface.DEFAULT, typefaces.get(0));
        assertNotSame(typefaces.get(1), typefaces.get(20));
    }
}
