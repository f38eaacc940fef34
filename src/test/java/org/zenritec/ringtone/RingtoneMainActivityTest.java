package org.zenritec.ringtone;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Spinner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The ringtone screen: songs from MediaStore fill the spinner, and the picked one becomes the default ringtone.
@RunWith(RobolectricTestRunner.class)
public class RingtoneMainActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listsSongsAndSetsThePickedOneAsRingtone() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        store.addSong(folder.getRoot(), "First", "Band");
        store.addSong(folder.getRoot(), "Second", "Band");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.spn_share_music);
        for (int i = 0; i < 200 && spinner.getCount() < 2; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, spinner.getCount());

        spinner.setSelection(1);
        activity.findViewById(R.id.ctv_ringtone).performClick();
        activity.findViewById(R.id.btn_share).performClick();

        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE);
        Cursor row = activity.getContentResolver().query(ringtone,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.IS_RINGTONE}, null, null, null);
        row.moveToFirst();
        assertEquals("Second.mp3", row.getString(0));
        assertEquals(1, row.getInt(1));
        row.close();
    }
}
