/*
 * Opens the music picker in a bare activity and taps the first bundled track, then lets it prepare
 * and play. It narrows the track's range with the cut view and checks that the add button hands
 * the copied file's path and the range in milliseconds to the select callback.
 */
package org.zenritec.onlinemusiclibrary.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.zenritec.onlinemusiclibrary.R;
import org.zenritec.onlinemusiclibrary.music.expandablelist.ExpandableLayoutListView;

@RunWith(RobolectricTestRunner.class)
public class MusicSelectViewTest {

    String selectedPath;
    int selectedStart;
    int selectedEnd;

    @Test
    public void previewsTheBundledTrackAndReturnsItsPathAndRange() {
        // Every MediaPlayer source reports a 14000 ms length, and the expected range below is
        // scaled from it.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(14000, 0));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MusicSelectView view = new MusicSelectView(activity);
        activity.setContentView(view);
        view.setSelectListener(new MusicSelectCallback() {
            @Override
            public void onMusicSelected(String path, int start, int end) {
                selectedPath = path;
                selectedStart = start;
                selectedEnd = end;
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onStopped() {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();

        ExpandableLayoutListView list = (ExpandableLayoutListView) view.findViewById(R.id.listview);
        View row = list.getChildAt(0);
        list.performItemClick(row, 0, 0);
        // Half a second of main-looper time lets the copy and the player start before the checks
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The track is expected as a non-empty file in the app's Music directory, not played from
        // where it is bundled.
        File copy = new File(activity.getDir("Music", 0), "At_The_Fair.mp3");
        assertTrue(copy.length() > 0);
        assertTrue(view.mediaPlayer.isPlaying());

        ((MusicCutView) row.findViewById(R.id.music_cut_view)).onProgressRangeChanged(25, 75, true);
        row.findViewById(R.id.add_btn).performClick();

        assertEquals(copy.getAbsolutePath(), selectedPath);
        // A range of 25 to 75 on the 14000 ms track gives 14000 × 25 / 100 = 3500 and 14000 × 75 /
        // 100 = 10500.
        assertEquals(3500, selectedStart);
        assertEquals(10500, selectedEnd);
    }
}
