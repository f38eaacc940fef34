/*
 * Drives the music library activity from start to result under Robolectric. It starts the local
 * server through StandIn, gives every media source a fixed duration and finds the list on the
 * online page. The test taps the second row's download button and runs the DownloadService it
 * asked for by hand, then expands that row, sets a range on its cut view and taps add. Network and
 * download work run off the main thread, so waitFor alternates real sleeps with draining the main
 * looper. The download must finish before the row's path is the saved file that the result Intent
 * carries.
 */
package com.lanlario.solmelin.music.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.lanlario.solmelin.R;
import com.lanlario.solmelin.testing.StandIn;
import com.solmelin.libmusic.resource.DownloadService;
import com.solmelin.libmusic.ui.MusicExpandableItem;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.zenritec.onlinemusiclibrary.music.MusicCutView;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;

@RunWith(RobolectricTestRunner.class)
public class SingleGroupMusicLibraryActivityTest {

    @Test
    public void listsDownloadsAndReturnsTheChosenTrackWithItsRange() throws Exception {
        StandIn.start();
        // MediaInfo(2000, 0) makes every source last 2000 ms with no preparation delay; the result
        // times checked at the end are derived from this duration.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        ActivityController<SingleGroupMusicLibraryActivity> controller =
                Robolectric.buildActivity(SingleGroupMusicLibraryActivity.class).setup();
        SingleGroupMusicLibraryActivity activity = controller.get();
        // Both row contents and clicks below go through this ListView, the one on the page whose
        // music_mode argument is 0.
        ListView list = onlineList(activity);

        // the bundled track, then the stand-in server's three in their sort order
        waitFor(() -> list.getAdapter().getCount() == 4 && list.getChildCount() == 4);
        assertEquals("Lukewarm_Banjo", item(list, 0).getTitle());
        assertEquals("Morning_Bell", item(list, 1).getTitle());
        assertEquals("Two_Notes", item(list, 3).getTitle());
        // Status 0 is what the bundled track has and what a server track reaches once downloaded
        // (checked below); 1 is a server track not yet on disk.
        assertEquals(0, item(list, 0).getStatus());
        assertEquals(1, item(list, 1).getStatus());

        list.getChildAt(1).findViewById(R.id.down_btn_container).performClick();
        // Robolectric records a startService call instead of running the service, so the test
        // takes the recorded Intent and starts the service itself.
        Intent download = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(DownloadService.ACTION_DOWNLOAD, download.getAction());
        // startCommand(0, 1) passes flags 0 and start id 1, running the download that the Intent
        // describes.
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        // The download is expected under the app's external files directory, named by the track
        // title plus ".mp3".
        File file = new File(activity.getExternalFilesDir(null), "Morning_Bell.mp3");
        waitFor(() -> item(list, 1).getStatus() == 0 && item(list, 1).getPath().equals(file.getPath()));
        // Same byte count as the file the local server serves for this track.
        assertEquals(new File("stubs/server/data/materials.example/audio/Morning_Bell.mp3").length(), file.length());

        MusicExpandableItem row = (MusicExpandableItem) list.getChildAt(1).findViewById(R.id.row);
        // Clicking the header expands the row, which makes the cut view and the add button usable.
        row.findViewById(R.id.view_expandable_headerlayout).performClick();
        assertTrue(row.getExpanded());
        ((MusicCutView) row.findViewById(R.id.music_cut_view)).onProgressRangeChanged(25, 75, true);
        row.findViewById(R.id.add_btn).performClick();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("Morning_Bell", result.getStringExtra("musicTitle"));
        assertEquals(file.getPath(), result.getStringExtra("filePath"));
        // The range 25 to 75 out of 100, applied to the 2000 ms duration set above, gives 500 ms
        // and 1500 ms.
        assertEquals(500, result.getIntExtra("startTime", -1));
        assertEquals(1500, result.getIntExtra("endTime", -1));
    }

    /**
     * Assumes every fragment has arguments; it throws AssertionError when no fragment's music_mode
     * is 0.
     */
    private static ListView onlineList(SingleGroupMusicLibraryActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("music_mode") == 0) {
                return (ListView) fragment.getView().findViewById(R.id.music_list);
            }
        }
        throw new AssertionError("no online page");
    }

    private static MusicInfo item(ListView list, int position) {
        return (MusicInfo) list.getAdapter().getItem(position);
    }

    /**
     * Up to 400 rounds, each advancing the main looper by 200 ms of fake time and then sleeping 50
     * ms of real time, so it gives up after about 20 s of real sleeping. It returns as soon as the
     * condition holds.
     */
    private static void waitFor(Condition condition) throws Exception {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            if (condition.met()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    interface Condition {
        boolean met();
    }
}
