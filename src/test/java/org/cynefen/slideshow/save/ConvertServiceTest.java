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
import android.os.Parcel;

import com.solmelin.lib.service.LHHImageMediaItem;
import com.solmelin.slideshow.save.VideoConvertParam;
import com.solmelin.videoeditor.resouce.InputRes;

import org.cynefen.audio.AudioRecorder;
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
import java.io.RandomAccessFile;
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

    // music as the library gives it: a 3 s WAV whose samples all hold one value
    private File music(short sample) throws Exception {
        byte[] frames = new byte[44100 * 4 * 3];
        for (int i = 0; i < frames.length; i += 2) {
            frames[i] = (byte) sample;
            frames[i + 1] = (byte) (sample >> 8);
        }
        File pcm = folder.newFile("music.pcm");
        FileOutputStream out = new FileOutputStream(pcm);
        out.write(frames);
        out.close();
        File wav = new File(folder.getRoot(), "music.wav");
        AudioRecorder.getInstance().pcmToWav(pcm.getPath(), wav.getPath(), 44100, 4096, 2);
        return wav;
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
        // background music picked to its end (cut end -1): it runs to the video's length, 2000 ms
        param.thumbPath = music((short) 300).getPath();
        param.cropY = -1;
        param.transitionType = 2000;
        // the service runs in its own process: the param reaches it through a parcel
        Parcel parcel = Parcel.obtain();
        param.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        Robolectric.buildService(ConvertService.class, new Intent(app, ConvertService.class)
                .putExtra("param", VideoConvertParam.CREATOR.createFromParcel(parcel))).create().startCommand(0, 1);
        for (int i = 0; i < 200 && states.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(ConvertService.STATE_FINISHED, (int) states.get(0));
        assertTrue(new File(param.title).exists());
        // the audio thread, started once the muxer took the audio track, mixed the music into a WAV
        // beside the output, 2000 ms of it; its samples are not written to the video here, as the
        // video encoder gives none
        String[] mixed = new File(folder.getRoot(), "Temp").list();
        assertEquals(1, mixed.length);
        assertTrue(mixed[0].startsWith("AudioDealTmp") && mixed[0].endsWith(".wav"));
        File mix = new File(folder.getRoot(), "Temp/" + mixed[0]);
        for (int i = 0; i < 200 && mix.length() < 44 + 2 * 44100 * 4; i++) {
            Thread.sleep(50);
        }
        RandomAccessFile samples = new RandomAccessFile(mix, "r");
        samples.seek(44 + 44100 * 4 * 3 / 2); // 1.5 s
        assertEquals(300, Short.reverseBytes(samples.readShort()));
        samples.close();
    }
}
