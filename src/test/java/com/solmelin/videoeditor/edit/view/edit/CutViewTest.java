/*
 * Checks that dragging the start of CutView's seek bar reports the new trim to its CutCallback. A
 * 10000 ms video clip is the only entry in the ClipManager, setInputRes sizes the bar to that
 * clip, and a start-track, move, stop-track sequence moves the start to 1000.
 */
package com.solmelin.videoeditor.edit.view.edit;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.SeekBar;

import com.solmelin.lib.video.service.LHHVideoMediaItem;
import com.solmelin.videoeditor.clips.ClipManager;
import com.solmelin.videoeditor.resouce.InputRes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

// The stand-alone trim panel: a video clip's range bar, and the range handed to the editor.
@RunWith(RobolectricTestRunner.class)
public class CutViewTest {

    @Test
    public void movingTheStartOfTheBarTrimsTheSelectedVideo() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputRes video = new InputRes();
        // Type 0 marks the clip as a video, against type 1 for the picture clips in other tests.
        video.type = 0;
        video.mediaItem = new LHHVideoMediaItem("1", "/sdcard/a.mp4", 0L, 10000L);
        CutView panel = new CutView(activity);
        panel.setEffectParams(new ClipManager(new ArrayList<InputRes>(Arrays.asList(video))));
        final List<String> cuts = new ArrayList<String>();
        panel.setCutListener(new CutCallback() {
            @Override
            public void onCutChanged(InputRes res, int current, int start, int end) {
                cuts.add(current + " " + start + " " + end);
            }
        });

        panel.setInputRes(video);
        SeekBar bar = panel.seekBar;
        // The bar's max equals the clip's 10000 ms length, so one step is one millisecond.
        assertEquals(10000, bar.getMax());
        SeekBar.OnSeekBarChangeListener touch = Shadows.shadowOf(bar).getOnSeekBarChangeListener();
        // Start and stop tracking bracket setProgress as a real drag would; only the last reported
        // cut is checked.
        touch.onStartTrackingTouch(bar);
        bar.setProgress(1000);
        touch.onStopTrackingTouch(bar);

        // Current position and start both move to 1000, and the end stays at 10000.
        assertEquals("1000 1000 10000", cuts.get(cuts.size() - 1));
        // 10000 - 1000 = 9000 ms left, shown as 00:09.0 after Total.
        assertEquals("Total 00:09.0", panel.centerTimer.getText().toString());
    }
}
