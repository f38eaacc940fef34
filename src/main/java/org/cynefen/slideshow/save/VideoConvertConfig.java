/*
 * Holds process-wide settings for the output video: the static frame size, frame rate and quality,
 * plus an instance with the bitrate, key-frame interval, output path and encoder MIME type. The
 * instance is created lazily by getInstance with double-checked locking on a volatile field, so
 * every thread sees one fully built object. Its constructor scans the device codecs for an AVC
 * encoder and fails when none exists. VideoConverter reads videoWidth, videoHeight and frameRate
 * directly, so changing these statics affects later conversions.
 */
package org.cynefen.slideshow.save;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Environment;

public final class VideoConvertConfig {
    /**
     * 视频的宽高
     */
    public static int videoWidth = 720;
    public static int videoHeight = 720;

    /**
     * 视频的每秒帧数
     */
    public static int frameRate = 25;
    /**
     * 比特率，类似于视频流量，比特率越大视频文件越大，越清晰
     */

    public final int bitrate = 4194304;
    /**
     * P帧或B帧序列的大小，决定视频的相似度，关键帧之间的视频相似度会非常低，
     * 一个关键帧就是一个I帧序列的开始，一次性传输，
     * 以便于告诉解码器哪些内容应该保持不变，仅传输运动数据。
     * 减少了整体的文件大小无需发送所有的信息。选择越小的帧尺寸越高的品质，但文件大小同样会增加。
     */
    public final int keyFrameInterval = 1;
    
    /**
     * Evaluated once at class load, so the output path is fixed for the life of the process.
     */
    public static final String storageDir = Environment.getExternalStorageDirectory().getPath();
    public static final String defaultOutputPath = storageDir + "/1Test_720x720_4.mp4";
    public static int startOffset = 0;
    
    /**
     * 目标的视频
     */
    public final String mimeType;

    public final String outputPath = defaultOutputPath;

    public static int quality = 100;

    // -----------------------------------------------------------------
    // single instance
    // -----------------------------------------------------------------

    private static volatile VideoConvertConfig instance = null;

    private static final Object instanceLock = new Object();

    private VideoConvertConfig() {
        // private ctor
        String encoderType = null;
        // Walks every codec and skips decoders. Any encoder listing the AVC type sets encoderType,
        // so the loop ends holding that type if at least one encoder supports it.
        for (int i = 0, count = MediaCodecList.getCodecCount(); i < count; i++) {
            MediaCodecInfo mci = MediaCodecList.getCodecInfoAt(i);
            if (!mci.isEncoder()) {
                continue;
            }
            for (String type : mci.getSupportedTypes()) {
                if (MediaFormat.MIMETYPE_VIDEO_AVC.equals(type)) {
                    encoderType = type;
                }
            }
        }
        // The exception propagates out of getInstance and leaves instance null, so each later call
        // scans the codecs again.
        if (encoderType == null) {
            throw new UnsupportedOperationException(String.format(
                    "Not support MIME: %s", MediaFormat.MIMETYPE_VIDEO_AVC));
        } else {
            this.mimeType = encoderType;
        }
    }

    /**
     * The first null check avoids locking once the instance exists. The second check, under the
     * lock, stops two racing threads from both constructing it.
     */
    public static VideoConvertConfig getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new VideoConvertConfig();
                }
            }
        }
        return instance;
    }
}
