/*
 * Converts a raw PCM file into a WAV file by writing a 44-byte header and then copying the PCM
 * bytes, reporting progress to an optional ProgressListener. One lazily created instance is shared
 * through getInstance. The static initializer fixes mono, 16-bit, 44100 Hz settings and asks
 * AudioRecord for the matching minimum buffer size. pcmToWav takes its rate, buffer length and
 * channel count from the caller rather than from those static fields, and it sets the shared
 * recording flag that controls its copy loop.
 */
package org.cynefen.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Environment;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AudioRecorder {
    private static AudioRecorder audioRecorder;
    private static int audioFormat;
    private static int bufferSize;
    private static int channelConfig;
    private static int channels ;
    private static int sampleRate;
    private String pcmFileName;
    private String pcmPath;
    /**
     * The copy loop in pcmToWav runs only while this is true; clearing it from elsewhere ends the
     * copy early and makes pcmToWav return false.
     */
    private boolean recording;
    private boolean pending;

    private String tempDir;
    private String wavFileName;
    private String wavPath;
    private  ProgressListener progressListener;

    private AudioRecorder() {

        // All paths are fixed at construction from the external storage root plus a hidden .tmp
        // directory.
        this.tempDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.tmp/";
        this.wavFileName = "testRecord.wav";
        this.pcmFileName = "testRecord.pcm";
        this.wavPath = this.tempDir + "/" + this.wavFileName;
        this.pcmPath = this.tempDir + "/" + this.pcmFileName;
        this.pending = false;
        this.recording = false;
        this.progressListener = null;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls return the
     * same object.
     */
    public  synchronized static AudioRecorder getInstance() {
        if (audioRecorder == null) {
            audioRecorder = new AudioRecorder();
        }
        return audioRecorder;
    }

    static {
     channels  = 1;
     sampleRate = 44100;
     channelConfig = AudioFormat.CHANNEL_IN_MONO;
     audioFormat = AudioFormat.ENCODING_PCM_16BIT;
     // This value comes from the platform for the three settings above, so changing any of them
     // changes it.
     bufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);
    }


    public final void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * A missing input file or any I/O failure prints the stack trace and returns false.
     * bufferLength sets the chunk size for each read.
     */
    public final boolean pcmToWav(String inputPath, String outputPath, int sampleRateHz, int bufferLength, int channelCount) {
        this.recording = true;
        long longSampleRate = (long) sampleRateHz;
        // With 44100 Hz and one channel this is 44100 * 16 * 1 / 8 = 88200 bytes per second,
        // written at header offset 28.
        long byteRate = sampleRateHz * 16 * channelCount / 8;
        byte[] buffer = new byte[bufferLength];
        try (FileInputStream fileInputStream = new FileInputStream(inputPath);
             FileOutputStream fileOutputStream = new FileOutputStream(outputPath)) {
            // size is the PCM byte count. It is used as the data chunk length and, plus 36, as the
            // RIFF length, so a 1000-byte input gives 1036.
            long size = fileInputStream.getChannel().size();
            long totalDataLen = 36 + size;
            // 44-byte RIFF/WAVE header: "RIFF", "WAVE", "fmt " chunk (PCM, 16 bit), "data"
            byte[] header = new byte[44];
            header[0] = (byte) 82;
            header[1] = (byte) 73;
            header[2] = (byte) 70;
            header[3] = (byte) 70;
            // Each multi-byte field is stored low byte first, so 1036 (0x040C) becomes 12, 4, 0,
            // 0.
            header[4] = (byte) (int) ((totalDataLen) & 255);
            header[5] = (byte) (int) ((totalDataLen >> 8) & 255);
            header[6] = (byte) (int) ((totalDataLen >> 16) & 255);
            header[7] = (byte) (int) ((totalDataLen >> 24) & 255);
            header[8] = (byte) 87;
            header[9] = (byte) 65;
            header[10] = (byte) 86;
            header[11] = (byte) 69;
            header[12] = (byte) 102;
            header[13] = (byte) 109;
            header[14] = (byte) 116;
            header[15] = (byte) 32;
            header[16] = (byte) 16;
            header[17] = (byte) 0;
            header[18] = (byte) 0;
            header[19] = (byte) 0;
            header[20] = (byte) 1;
            header[21] = (byte) 0;
            // Only the low byte of channelCount is written here.
            header[22] = (byte) channelCount;
            header[23] = (byte) 0;
            header[24] = (byte) (int) ((longSampleRate) & 255);
            header[25] = (byte) (int) ((longSampleRate >> 8) & 255);
            header[26] = (byte) (int) ((longSampleRate >> 16) & 255);
            header[27] = (byte) (int) ((longSampleRate >> 24) & 255);
            header[28] = (byte) (int) ((byteRate) & 255);
            header[29] = (byte) (int) ((byteRate >> 8) & 255);
            header[30] = (byte) (int) ((byteRate >> 16) & 255);
            header[31] = (byte) (int) ((byteRate >> 24) & 255);
            // Bytes per sample frame: one channel gives 2, two channels give 4.
            header[32] = (byte) (channelCount * 16 / 8);
            header[33] = (byte) 0;
            header[34] = (byte) 16;
            header[35] = (byte) 0;
            header[36] = (byte) 100;
            header[37] = (byte) 97;
            header[38] = (byte) 116;
            header[39] = (byte) 97;
            header[40] = (byte) (int) ((size) & 255);
            header[41] = (byte) (int) ((size >> 8) & 255);
            header[42] = (byte) (int) ((size >> 16) & 255);
            header[43] = (byte) (int) ((size >> 24) & 255);
            fileOutputStream.write(header, 0, 44);
            int totalRead = 0;
            // Stops at end of input, or after the current chunk once recording is cleared.
            while (this.recording) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                totalRead += read;
                fileOutputStream.write(buffer, 0, read);
                if (this.progressListener != null) {
                    // Progress divides by totalDataLen rather than size, so with 1000 data bytes
                    // the last report is 1000/1036, about 0.965.
                    this.progressListener.onProgress((((float) totalRead) * 1.0f) / ((float) totalDataLen));
                }
            }
            // try-with-resources closes both streams again on exit; closing these file streams a
            // second time has no further effect.
            fileInputStream.close();
            fileOutputStream.flush();
            fileOutputStream.close();
            return this.recording;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e2) {
            e2.printStackTrace();
            return false;
        }
    }



}
