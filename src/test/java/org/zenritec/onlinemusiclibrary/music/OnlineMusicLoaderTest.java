/*
 * Starts a catalogue refresh from the loader, then opens the music database and waits until the
 * refresh has written its entries. It checks the count and the first track's fields.
 */
package org.zenritec.onlinemusiclibrary.music;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.lanlario.solmelin.testing.StandIn;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicDatabase;
import org.zenritec.onlinemusiclibrary.music.musicmodel.MusicInfo;

@RunWith(RobolectricTestRunner.class)
public class OnlineMusicLoaderTest {

    @Test
    public void refreshStoresTheCatalogueOfTheMusicServer() throws Exception {
        StandIn.start();
        Context context = RuntimeEnvironment.getApplication();

        new OnlineMusicLoader().refreshIfExpired(context);

        MusicDatabase database = new MusicDatabase();
        database.openDatabase(context, "MusicInfo.sq3");
        ArrayList<MusicInfo> list = database.getOnlineMusicList();
        // The rows arrive after refreshIfExpired returns. The list is re-read after each 100 ms
        // sleep and main-looper idle, for at most 200 passes, about 20 seconds.
        for (int i = 0; i < 200 && list.isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            list = database.getOnlineMusicList();
        }
        assertEquals(3, list.size());
        MusicInfo first = list.get(0);
        assertEquals("Morning Bell", first.getTitle());
        assertEquals(2000, first.getDuration());
        assertEquals("http://s1.materials.example/audio/Morning_Bell.mp3", first.getUrl());
        // A freshly listed track has status 1, while DownloadMusicServiceTest expects 0 once a
        // track is downloaded.
        assertEquals(1, first.getStatus());
        database.closeDatabase();
    }
}
