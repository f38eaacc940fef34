/*
 * Writes raw 16-bit PCM into a temporary folder and turns it into WAV with AudioRecorder.pcmToWav.
 * One test reads the stereo header; the other runs an AudioProcessor over two such files and waits
 * on a latch that either listener outcome releases. The mix is checked by its length, by one
 * summed sample where the two files overlap and by the emptied work folder.
 */
package org.cynefen.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solmelin.audioutils.jninative.AudioComposeItem;
import com.solmelin.audioutils.jninative.AudioConvertParam;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

// The audio mix of a save: clip sound and music go through the native library into one WAV for the encoder.
@RunWith(RobolectricTestRunner.class)
public class AudioProcessorTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Fills the given number of seconds of 44100 Hz stereo 16-bit frames, 4 bytes each, writing
     * one sample value little-endian into every 2-byte slot, so both channels carry the same
     * constant; 1 s gives 176400 bytes.
     */
    private File wav(String name, int seconds, short sample) throws Exception {
        File pcm = folder.newFile(name + ".pcm");
        byte[] frames = new byte[44100 * 4 * seconds];
        for (int i = 0; i < frames.length; i += 2) {
            frames[i] = (byte) sample;
            frames[i + 1] = (byte) (sample >> 8);
        }
        FileOutputStream out = new FileOutputStream(pcm);
        out.write(frames);
        out.close();
        File wav = new File(folder.getRoot(), name + ".wav");
        AudioRecorder.getInstance().pcmToWav(pcm.getPath(), wav.getPath(), 44100, 4096, 2);
        return wav;
    }

    /**
     * Places a file in the mix starting composeStartMs after the mix's start.
     */
    private AudioComposeItem item(File file, int startMs) {
        AudioComposeItem item = new AudioComposeItem();
        item.fileName = file.getPath();
        item.composeStartMs = startMs;
        return item;
    }

    @Test
    public void aStereoWavHeaderTellsFourBytesPerFrame() throws Exception {
        RandomAccessFile file = new RandomAccessFile(wav("stereo", 1, (short) 1000), "r");
        byte[] header = new byte[44];
        file.readFully(header);
        file.close();
        // block align: 2 channels of 16-bit samples
        assertEquals(4, (header[32] & 0xFF) | (header[33] & 0xFF) << 8);
    }

    @Test
    public void mixesTheItemsIntoOneWavAndHandsItOver() throws Exception {
        AudioConvertParam param = new AudioConvertParam();
        param.outputFileName = new File(folder.getRoot(), "mix.wav").getPath();
        param.durationMs = 2000;
        param.audioList = new ArrayList<AudioComposeItem>();
        param.audioList.add(item(wav("clip", 1, (short) 1000), 0));
        // The music starts at 500 ms, so both files sound from 500 to 1000 ms and both have ended
        // by 1 s.
        param.audioList.add(item(wav("music", 1, (short) 300), 500));
        final String[] result = new String[1];
        final float[] progress = new float[1];
        // onMixed and onNotMixed both release the latch, so a failed mix does not hang the test;
        // the empty result then fails the assertion.
        final CountDownLatch done = new CountDownLatch(1);
        AudioProcessor processor = new AudioProcessor(RuntimeEnvironment.getApplication(), param,
                folder.newFolder("tmp").getPath());
        processor.setListener(new RecordCallback() {
            public void onNotMixed() {
                done.countDown();
            }

            public void onProgress(float p) {
                progress[0] = p;
            }

            public void onMixed(String path) {
                result[0] = path;
                done.countDown();
            }
        });
        processor.start();
        assertTrue(done.await(10, TimeUnit.SECONDS));

        assertEquals(param.outputFileName, result[0]);
        assertEquals(1.0f, progress[0], 0.001f);
        RandomAccessFile mix = new RandomAccessFile(result[0], "r");
        // 2000 ms of stereo 16-bit audio at 44100 Hz is 2 × 44100 × 4 bytes of data after the
        // 44-byte header.
        assertEquals(44 + 2 * 44100 * 4, mix.length());
        mix.seek(44 + 44100 * 3); // 0.75 s: clip and music overlap
        // 44100 × 3 bytes is 0.75 s at 4 bytes per frame; readShort is big-endian, so reverseBytes
        // gives the little-endian sample 1000 + 300 = 1300.
        assertEquals(1300, Short.reverseBytes(mix.readShort()));
        mix.close();
        // The tmp folder given to the processor must be empty once the mix is done.
        assertEquals(0, new File(folder.getRoot(), "tmp").list().length);
    }
}
