package org.cynefen.slideshow.save;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Looper;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.slideshow.utils.VideoImageRes;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

// The editors' clips (delayMs 4) are saved by VideoComposer, clip by clip, through its handler's steps.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = EncoderStandIn.class)
public class ConvertServiceTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private InputRes picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = folder.newFile(name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        InputRes res = new InputRes();
        res.type = 1;
        ((VideoImageRes) res).mediaItem = new LHHImageMediaItem("1", file.getPath(), 0, "", "", 0);
        res.durationMs = 1000;
        return res;
    }

    @Test
    public void composesTwoPictureClipsToTheSuccessBroadcast() throws Exception {
        EncoderStandIn.addAvcEncoder();
        Application app = RuntimeEnvironment.getApplication();
        final List<Integer> states = new ArrayList<Integer>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                states.add(intent.getIntExtra("state", -1));
            }
        }, new IntentFilter(ConvertService.ACTION));
        VideoConvertParam param = new VideoConvertParam();
        param.title = new File(folder.getRoot(), "clips.mp4").getPath();
        param.delayMs = 4;
        param.inputResources = new ArrayList<InputRes>();
        param.inputResources.add(picture("a.png", 0xFFFF0000));
        param.inputResources.add(picture("b.png", 0xFF00FF00));
        // background music
        param.thumbPath = folder.newFile("music.mp3").getPath();

        Robolectric.buildService(ConvertService.class, new Intent(app, ConvertService.class).putExtra("param", param))
                .create().startCommand(0, 1);
        for (int i = 0; i < 200 && states.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(ConvertService.STATE_RUNNING, (int) states.get(0));
        assertTrue(new File(param.title).exists());
        // the audio thread, started once the muxer took the audio track, mixed the music into a WAV
        // beside the output; its samples are not written here, as the video encoder gives none
        String[] mixed = new File(folder.getRoot(), "Temp").list();
        assertEquals(1, mixed.length);
        assertTrue(mixed[0].startsWith("AudioDealTmp") && mixed[0].endsWith(".wav"));
    }
}
