/*
 * Builds FxEffectActivity while the ActivityManager reports a chosen OpenGL ES version, then
 * checks what the activity set up. With 2.0 it is glReady and its four filters hold the effect
 * uniforms 0, 6, 2 and 4. With 1.0 it has no top-left filter and shows a toast.
 */
package org.cynefen.slideshow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;

import java.lang.reflect.Field;
import java.util.Map;

import org.cynefen.lib.filter.gpu.transition.effect.EffectFilter;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// The four-effect screen: with OpenGL ES 2.0 each quarter runs its own particle effect; without
// it the screen says so and sets up no GL at all.
@RunWith(RobolectricTestRunner.class)
public class FxEffectActivityTest {

    /**
     * reqGlEsVersion holds the major version in the upper 16 bits and the minor in the lower, so
     * 0x20000 is 2.0 and 0x10000 is 1.0. The tests call this before building the activity, whose
     * setup reads it.
     */
    static void glEsVersion(int version) {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = version;
        shadowOf(manager).setDeviceConfigurationInfo(info);
    }

    @SuppressWarnings("unchecked")
    static float effect(EffectFilter filter) throws Exception {
        // The uniforms field is declared on the filter's superclass; the effect number is the
        // first float stored under effect.
        Field f = filter.getClass().getSuperclass().getDeclaredField("uniforms");
        f.setAccessible(true);
        Object uniforms = f.get(filter);
        Field v = uniforms.getClass().getDeclaredField("values");
        v.setAccessible(true);
        return ((Map<String, float[]>) v.get(uniforms)).get("effect")[0];
    }

    @Test
    public void eachSurfaceRunsItsEffect() throws Exception {
        glEsVersion(0x20000);
        FxEffectActivity activity = Robolectric.buildActivity(FxEffectActivity.class).setup().get();

        assertTrue(activity.glReady);
        assertEquals(0f, effect(activity.topLeftFilter), 0f);
        assertEquals(6f, effect(activity.topRightFilter), 0f);
        assertEquals(2f, effect(activity.bottomLeftFilter), 0f);
        assertEquals(4f, effect(activity.bottomRightFilter), 0f);

        activity.findViewById(R.id.vTopShare).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutGlEs2ItOnlyTells() {
        glEsVersion(0x10000);
        FxEffectActivity activity = Robolectric.buildActivity(FxEffectActivity.class).setup().get();

        assertFalse(activity.glReady);
        assertNull(activity.topLeftFilter);
        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
    }
}
