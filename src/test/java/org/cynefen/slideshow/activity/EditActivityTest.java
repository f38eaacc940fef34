/*
 * Clicks effect buttons on EditActivity and reads, by reflection, which filter its GPU view shows
 * and the effectType uniform that filter holds. The first click starts mode 0 once the 200 ms
 * delay has run. A second click clears busy at once and, after another delay, a new
 * MaskEffectFilter runs mode 2. awaitMaskFilter polls for the new filter after the looper is
 * advanced.
 */
package org.cynefen.slideshow.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solmelin.lib.filter.gpu.GPUImageView;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.cynefen.lib.filter.gpu.effect.mask.MaskEffectFilter;
import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

// The GL transition screen: each effect button ends the running mask effect and, 200 ms later,
// starts its own mode on the GPU view; back closes the screen.
@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    /**
     * getDeclaredField sees only the fields declared by type itself, so callers pass the class
     * that declares the field rather than the owner's runtime class.
     */
    static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static GPUImageFilter shownFilter(EditActivity activity) throws Exception {
        return (GPUImageFilter) field(activity.gpuImageView, GPUImageView.class, "filter");
    }

    @SuppressWarnings("unchecked")
    static float effectMode(GPUImageFilter filter) throws Exception {
        // The uniforms field is declared on the filter's superclass, one level above its runtime
        // class; effectType is the first float of its entry in the values map.
        Object uniforms = field(filter, filter.getClass().getSuperclass(), "uniforms");
        Map<String, float[]> values = (Map<String, float[]>) field(uniforms, uniforms.getClass(), "values");
        return values.get("effectType")[0];
    }

    /**
     * Polls up to 200 times, 10 ms apart, for a MaskEffectFilter other than previous; on timeout
     * it returns whatever is shown, so the assertions report that.
     */
    static GPUImageFilter awaitMaskFilter(EditActivity activity, GPUImageFilter previous) throws Exception {
        for (int i = 0; i < 200; i++) {
            GPUImageFilter filter = shownFilter(activity);
            if (filter instanceof MaskEffectFilter && filter != previous) {
                return filter;
            }
            TimeUnit.MILLISECONDS.sleep(10);
        }
        return shownFilter(activity);
    }

    @Test
    public void effectButtonsSwitchTheMaskMode() throws Exception {
        ActivityController<EditActivity> controller = Robolectric.buildActivity(EditActivity.class).setup();
        EditActivity activity = controller.get();

        activity.findViewById(R.id.flower).performClick();
        // Runs the main looper through the 200 ms delay between the click and the effect's start.
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        GPUImageFilter first = awaitMaskFilter(activity, null);
        assertTrue(activity.busy);
        assertEquals(0f, effectMode(first), 0f);

        activity.findViewById(R.id.move_up).performClick();
        // move_up ends the running effect before its own delayed start, so busy is already false.
        assertFalse(activity.busy);
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
        GPUImageFilter second = awaitMaskFilter(activity, first);
        assertNotSame(first, second);
        assertEquals(2f, effectMode(second), 0f);

        activity.busy = false;
        activity.findViewById(R.id.vTopBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
