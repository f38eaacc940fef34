/*
 * Runs the download service on one catalogued track and checks what it reports. Progress and
 * result intents go out through LocalBroadcastManager and are captured by two Recorder receivers.
 * The downloaded file must match the byte count of the served copy, and the track's database row
 * must afterwards point at the saved file.
 */
package org.zenritec.onlinemusiclibrary.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.lanlario.solmelin.testing.StandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadMusicServiceTest {

    /**
     * Shared with the Recorder receivers registered in the test; each list grows by one intent per
     * broadcast of its action.
     */
    final List<Intent> progress = new ArrayList<>();
    final List<Intent> results = new ArrayList<>();

    @Test
    public void downloadsOneTrackReportingProgressAndTheResult() throws Exception {
        StandIn.start();
        Context context = RuntimeEnvironment.getApplication();
        MusicDatabase database = new MusicDatabase();
        database.openDatabase(context, "MusicInfo.sq3");
        String url = "http://s1.materials.example/audio/Low_Hum.mp3";
        // The row for track 102 is inserted first because the test later reads it back to check
        // its status and path.
        database.insertOnlineMusic(102, "Low Hum", 2000, url);
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(context);
        broadcasts.registerReceiver(new Recorder(progress), new IntentFilter("android.action.music.download_orange.progress"));
        broadcasts.registerReceiver(new Recorder(results), new IntentFilter("android.action.music.download_orange.result"));
        File file = new File(context.getFilesDir(), "Low Hum.data");

        Intent intent = new Intent(context, DownloadMusicService.class);
        intent.putExtra("url", url);
        intent.putExtra("file_path", file.getPath());
        // The pos extra is echoed back, so the result intent must carry the same 3.
        intent.putExtra("pos", 3);
        intent.putExtra("music_id", 102);
        Robolectric.buildService(DownloadMusicService.class, intent).create().startCommand(0, 1);
        // Polls for up to 400 passes of 50 ms, about 20 seconds, and stops at the first result.
        // Idling the main looper on each pass is what delivers the local broadcasts queued there
        // to the Recorders.
        for (int i = 0; i < 400 && results.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, results.size());
        assertEquals(1, results.get(0).getIntExtra("music_download_result", -1));
        assertEquals(3, results.get(0).getIntExtra("pos", -1));
        assertTrue(!progress.isEmpty());
        // The last progress broadcast must read 100, the end of the download.
        assertEquals(100, progress.get(progress.size() - 1).getIntExtra("music_download_progress", -1));
        assertEquals(new File("stubs/server/data/materials.example/audio/Low_Hum.mp3").length(), file.length());
        MusicInfo stored = database.getOnlineMusicList().get(0);
        assertEquals(0, stored.getStatus());
        assertEquals(file.getPath(), stored.getPath());
        database.closeDatabase();
    }

    static final class Recorder extends BroadcastReceiver {
        final List<Intent> received;

        Recorder(List<Intent> received) {
            this.received = received;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            received.add(intent);
        }
    }
}
