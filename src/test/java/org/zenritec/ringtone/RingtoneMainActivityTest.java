/*
 * Starts MainActivity over FakeMediaStore and checks several things. The spinner lists the songs,
 * and the share button writes the checked defaults through RingtoneManager. It also covers the
 * empty case, a reload after the store changes, and how a song's length reads in another time
 * zone.
 */
package org.zenritec.ringtone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

// The ringtone screen: songs from MediaStore fill the spinner, and the picked one becomes the default ringtone.
@RunWith(RobolectricTestRunner.class)
public class RingtoneMainActivityTest {
    /**
     * Gives each test a fresh directory for the song files that addSong writes.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The songs arrive after setup returns. This polls up to 200 passes of 10 ms, idling the main
     * looper each time, then asserts the count, so the test fails if the songs never arrive.
     */
    private static void waitForSongs(Spinner spinner, int count) throws InterruptedException {
        for (int i = 0; i < 200 && spinner.getCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, spinner.getCount());
    }

    @Test
    public void listsSongsAndSetsThePickedOneAsRingtone() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        store.addSong(folder.getRoot(), "First", "Band");
        store.addSong(folder.getRoot(), "Second", "Band");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_share_music);
        waitForSongs(spinner, 2);

        // Position 1 is the second song added, so the ringtone must end up as that one.
        spinner.setSelection(1);
        activity.findViewById(R.id.ctv_ringtone).performClick();
        activity.findViewById(R.id.btn_share).performClick();

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        // Reads the ringtone row back through the resolver, which reaches FakeMediaStore. The row
        // must carry the song's file name as its title and be flagged as a ringtone.
        Cursor row = activity.getContentResolver().query(ringtone,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.IS_RINGTONE}, null, null, null);
        row.moveToFirst();
        assertEquals("Second.mp3", row.getString(0));
        assertEquals(1, row.getInt(1));
        row.close();
    }

    @Test
    public void ringtoneAndAlarmCheckedTogetherBothGetTheSong() throws Exception {
        FakeMediaStore.install().addSong(folder.getRoot(), "Only", "Band");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitForSongs(activity.findViewById(R.id.spn_share_music), 1);

        activity.findViewById(R.id.ctv_ringtone).performClick();
        activity.findViewById(R.id.ctv_alarm).performClick();
        activity.findViewById(R.id.btn_share).performClick();

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        // With both boxes checked, one share sets the same Uri for both types.
        assertEquals(ringtone, RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM));
    }

    @Test
    public void shareWithNoSongListedSetsNothing() {
        FakeMediaStore.install();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.ctv_ringtone).performClick();
        activity.findViewById(R.id.btn_share).performClick();

        // With an empty spinner nothing is picked, so no default ringtone is set.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void aReloadAfterAMediaChangeListsEachSongOnce() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        store.addSong(folder.getRoot(), "First", "Band");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_share_music);
        waitForSongs(spinner, 1);

        store.addSong(folder.getRoot(), "Second", "Band");
        // Tells loader 0 that its data changed, which makes it load again. A count of 2, not 3,
        // shows that the new list replaces the old one rather than adding to it.
        activity.getLoaderManager().getLoader(0).onContentChanged();
        waitForSongs(spinner, 2);
    }

    @Test
    public void aSongsLengthReadsTheSameInAHalfHourTimeZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Asia/Kolkata is offset by 5 h 30 min, so a length formatted as a local clock time would
        // be shifted by the half hour there, while 215000 ms must read 03:35.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            FakeMediaStore.install().addSong(folder.getRoot(), "Only", "Band");
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Spinner spinner = activity.findViewById(R.id.spn_share_music);
            waitForSongs(spinner, 1);

            TextView time = spinner.getAdapter().getView(0, null, spinner).findViewById(R.id.tv_time);
            assertEquals("03:35", time.getText().toString());
        } finally {
            // The default zone is JVM-wide, so it is restored even when the test fails, keeping
            // later tests in their usual zone.
            TimeZone.setDefault(zone);
        }
    }
}
