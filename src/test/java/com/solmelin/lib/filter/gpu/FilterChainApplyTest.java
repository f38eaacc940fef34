/*
 * Checks how FilterChain drives its filters. RecordingFilter subclasses call the real
 * GPUImageFilter steps, then log their name and the step, so the log shows the order of calls. The
 * first test runs a two-filter chain over a 4x2 bitmap through FilterProcessor.process and polls
 * the main looper for the callback. It checks that every init comes before any size step and every
 * size step before any draw. The second test drives the chain by hand to show that a filter added
 * after sizing still gets the size before it draws.
 */
package com.solmelin.lib.filter.gpu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.solmelin.lib.filter.callback.FilterCallback;
import com.solmelin.lib.filter.gpu.father.FilterChain;
import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Filtering a bitmap off the main thread: the chain's filters run in order in an offscreen buffer
// of the bitmap's size (GL itself draws nothing on this host), and the result comes back on the
// caller's thread.
@RunWith(RobolectricTestRunner.class)
public class FilterChainApplyTest {

    /**
     * Each override calls super first, so real GL setup still runs and the log entry is made only
     * after it.
     */
    static final class RecordingFilter extends GPUImageFilter {
        final String name;
        final List<String> log;
        /**
         * The texture id this filter last drew from, so the tests can tell whether a filter read
         * the source or the previous filter's output.
         */
        int input;

        RecordingFilter(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        @Override
        public void init() {
            super.init();
            log.add(name + " init");
        }

        @Override
        public void onOutputSizeChanged(int width, int height) {
            super.onOutputSizeChanged(width, height);
            log.add(name + " size " + width + "x" + height);
        }

        @Override
        public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
            input = textureId;
            log.add(name + " draw");
        }
    }

    @Test
    public void chainRunsInOrderOverTheBitmap() throws Exception {
        List<String> log = new ArrayList<String>();
        RecordingFilter first = new RecordingFilter("first", log);
        RecordingFilter second = new RecordingFilter("second", log);
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        filters.add(first);
        // One filter comes from the constructor list and one from addFilter, so both ways of
        // joining the chain are run.
        FilterChain chain = new FilterChain(filters);
        chain.addFilter(second);

        Bitmap source = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        final Bitmap[] result = new Bitmap[1];
        FilterProcessor.process(source, chain, new FilterCallback() {
            @Override
            public void onResult(Bitmap outputImage) {
                result[0] = outputImage;
            }
        });
        // Up to 100 rounds of 20 ms real sleep, each followed by running the main looper, where
        // the result is delivered.
        for (int i = 0; i < 100 && result[0] == null; i++) {
            TimeUnit.MILLISECONDS.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Arrays.asList("first init", "second init", "first size 4x2", "second size 4x2",
                "first draw", "second draw"), log);
        // The second filter reads what the first drew, not the bitmap.
        assertNotEquals(first.input, second.input);
        // The output keeps the source's 4x2 size.
        assertArrayEquals(new int[]{4, 2}, new int[]{result[0].getWidth(), result[0].getHeight()});
    }

    @Test
    public void aFilterAddedAfterTheSizeIsSetIsDrawnToo() {
        List<String> log = new ArrayList<String>();
        List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
        filters.add(new RecordingFilter("first", log));
        filters.add(new RecordingFilter("second", log));
        FilterChain chain = new FilterChain(filters);
        // The chain is initialised and sized before the third filter exists, so the third filter
        // must be initialised by hand and misses the chain's size step.
        chain.init();
        chain.onOutputSizeChanged(4, 2);
        RecordingFilter third = new RecordingFilter("third", log);
        third.init();
        chain.addFilter(third);

        // Only what onDraw causes stays in the log from here on.
        log.clear();
        // 32 bytes hold 8 floats, four (x, y) corners of a quad; their values don't matter here
        // because nothing is read back.
        FloatBuffer quad = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder()).asFloatBuffer();
        chain.onDraw(GPUImageFilter.NO_TEXTURE, quad, quad);
        // Because the third filter missed onOutputSizeChanged, the chain gives it the 4x2 size
        // during onDraw.
        assertTrue(log.contains("third size 4x2"));
        // The size entry comes earlier in the log, so only the last three entries are checked
        // against the draw order.
        assertEquals(Arrays.asList("first draw", "second draw", "third draw"), log.subList(log.size() - 3, log.size()));
    }
}
