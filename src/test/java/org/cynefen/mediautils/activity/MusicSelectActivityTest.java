/*
 * Drives the music picker with two songs in a fake MediaStore. A search narrows its list, and a
 * tapped row or a song returned by the system picker comes back as a file path. A loader reload
 * keeps the search, and a song's length reads the same in a half-hour time zone. setUp builds and
 * resumes the activity and waits for both rows, so every test starts from the full list.
 */
package org.cynefen.mediautils.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.zenritec.ringtone.FakeMediaStore;
import org.zenritec.ringtone.R;

import java.io.File;
import java.util.TimeZone;

// The music picker the editors start for request 2006: songs from MediaStore, search, and the picked path in AudioPath.
@RunWith(RobolectricTestRunner.class)
public class MusicSelectActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Uri rock;
    private MusicSelectActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        // rock is kept for the system-picker test, which hands this content Uri back to the
        // activity.
        rock = store.addSong(folder.getRoot(), "Morning", "Rock Band");
        store.addSong(folder.getRoot(), "Evening", "Jazz Trio");
        Intent intent = new Intent().putExtra("ProcMode", 86);
        ActivityController<MusicSelectActivity> controller = Robolectric.buildActivity(MusicSelectActivity.class, intent);
        // setup runs create, start and resume, which starts the song query.
        activity = controller.setup().get();
        list = activity.findViewById(R.id.rv_music_list);
        waitForRows(2);
    }

    /**
     * The rows arrive through the loader, so this polls up to 200 times, 10 ms apart, draining the
     * main looper each time so a delivered result reaches the adapter. The closing assert then
     * fails with the count actually reached.
     */
    private void waitForRows(int count) throws InterruptedException {
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void searchNarrowsTheListAndTheTappedSongComesBackAsAudioPath() throws Exception {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("rock", false);
        // Only the Rock Band song can match "rock", so the expected single row also shows the
        // match ignores case.
        waitForRows(1);

        // Without measure and layout the RecyclerView creates no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(new File(folder.getRoot(), "Morning.mp3").getAbsolutePath(),
                shadow.getResultIntent().getStringExtra("AudioPath"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSongFromTheSystemPickerComesBackAsItsPath() {
        activity.findViewById(R.id.fab_folder).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        assertEquals("audio/*", picker.getType());

        // Hands back rock's content Uri as the picker's result; the activity must turn it into the
        // same file path a tapped row gives.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(rock));

        assertEquals(new File(folder.getRoot(), "Morning.mp3").getAbsolutePath(),
                shadowOf(activity).getResultIntent().getStringExtra("AudioPath"));
    }

    @Test
    public void aReloadOfTheFullListAfterASearchKeepsTheSearchResult() throws Exception {
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("rock", false);
        waitForRows(1);

        // Forces loader 0 to reload. The loop then waits up to about 1 s for the row count to
        // leave 1, and the assertion expects it to stay at 1.
        activity.getLoaderManager().getLoader(0).onContentChanged();
        for (int i = 0; i < 100 && list.getAdapter().getItemCount() == 1; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aSongsLengthReadsTheSameInAHalfHourTimeZone() {
        TimeZone zone = TimeZone.getDefault();
        // This zone is UTC+5:30, so a length formatted as a clock time in the default zone would
        // be off by 30 minutes here, which a whole-hour zone can hide.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            // Rebinds the rows so their times are formatted again under the new default zone.
            list.getAdapter().notifyDataSetChanged();
            list.measure(0, 0);
            list.layout(0, 0, 480, 800);
            TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
            assertEquals("03:35", time.getText().toString());
        } finally {
            // The default zone is JVM-wide, so it is restored even when the assertion fails.
            TimeZone.setDefault(zone);
        }
    }
}
