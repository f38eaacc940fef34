/*
 * Checks the callbacks BorderEditView sends its BorderEditListener, in order, for a fit-mode tap,
 * a finished drag of the width bar and the done button. The setters run before setListener, so any
 * events they cause are not in the list.
 */
package com.solmelin.videoeditor.edit.view.background;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

// The border bar of the main editor: fit modes, the border width on the wide 0..20 scale, done.
@RunWith(RobolectricTestRunner.class)
public class BorderEditViewTest {

    @Test
    public void reportsTheFitModeTheBorderWidthAndDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BorderEditView bar = new BorderEditView(activity);
        bar.select(1);
        bar.setBlurRangeWide();
        bar.setColor(0xFF000000);
        bar.setBlur(20);
        bar.setGalleryEnabled(false);
        final List<String> events = new ArrayList<String>();
        bar.setListener(new BorderEditListener() {
            public void onConfirm() { events.add("done"); }
            public void onTypeSelected(int type) { events.add("type " + type); }
            public void onBlurChanged(int value) { events.add("width " + value); }
            public void onColorChanged(int color) { events.add("colour"); }
        });
        SeekBar width = (SeekBar) bar.findViewById(R.id.blur_seekbar);
        // setBlur(20) on the wide 0 to 20 scale sets the bar to progress 100, its full length, so
        // 20 maps to 100.
        assertEquals(100, width.getProgress());

        bar.findViewById(R.id.ly_fit).performClick();
        // the width is reported when the finger leaves the bar: half of the wide range of 20
        width.setProgress(50);
        // Calling onStopTrackingTouch directly acts as lifting the finger; at progress 50 the
        // reported width is 50 * 20 / 100 = 10.
        Shadows.shadowOf(width).getOnSeekBarChangeListener().onStopTrackingTouch(width);
        // Idling delivers anything the bar posted before done is tapped.
        ShadowLooper.idleMainLooper();
        bar.findViewById(R.id.edit_ok).performClick();

        // The fit tap reports type 3 even though select(1) came first, and the colour set before
        // the listener is not reported.
        assertEquals("[type 3, width 10, done]", events.toString());
        assertEquals(true, bar.findViewById(R.id.img_fit).isSelected());
    }
}
