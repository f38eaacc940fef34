/*
 * Switches the time panel on after putting its bar at 3 and checks that the listener hears enable
 * true with 3 seconds.
 */
package org.cynefen.slideshow.edit.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The time panel: switching it on reports the time on its bar.
@RunWith(RobolectricTestRunner.class)
public class TimeEditViewTest {

    @Test
    public void switchingOnReportsTheBarsTime() {
        TimeEditView view = new TimeEditView(RuntimeEnvironment.getApplication());
        // One-element arrays let the anonymous listener write results the test can read; -1 tells
        // an unreported time apart from a real one.
        final float[] reported = {-1};
        final boolean[] enabled = new boolean[1];
        view.setListener(new TimeChangeListener() {
            @Override
            public void onTimeChanged(boolean enable, float seconds) {
                enabled[0] = enable;
                reported[0] = seconds;
            }
        });
        // Set before switching on, so the report carries this bar position.
        view.setSeekPosition(3);
        ((Switch) view.findViewById(R.id.switch_btn)).setChecked(true);

        assertTrue(enabled[0]);
        assertEquals(3f, reported[0], 0f);
    }
}
