package org.cynefen.lib.filter.gpu.compose;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

/**
 * Finds the AVC codecs' capabilities and the output size they take: the asked size, else the next
 * standard size down (long side 1920, 1280, 720, 640) at the same aspect, even sides. The answer
 * goes to the SizeCallback at once, on the caller's thread.
 */
final class CodecProber {
    MediaCodecInfo.VideoCapabilities encoderVideoCaps;
    MediaCodecInfo.VideoCapabilities decoderVideoCaps;
    MediaCodecInfo.EncoderCapabilities encoderCaps;
    MediaCodecInfo encoderInfo;
    MediaCodecInfo decoderInfo;

    private static final int[] SIDES = {1920, 1280, 720, 640};

    CodecProber() {
    }

    /**
     * frameRate, bitRateMode and quality are the encoder settings the size must go with; a
     * positive bitRateMode is a bit rate the encoder must take.
     */
    void probe(int width, int height, int frameRate, int bitRateMode, int quality, SizeCallback callback) {
        findCodecs();
        int[] size = fit(width, height, frameRate, bitRateMode);
        if (size == null) {
            callback.onSizeFailed();
        } else {
            callback.onSizeReady(size[0], size[1]);
        }
    }

    /**
     * As probe, and the decoder must also take the source video's size.
     */
    void probeWithSource(String path, int width, int height, int frameRate, int bitRateMode, int quality,
                         SizeCallback callback) {
        findCodecs();
        int[] source = sourceSize(path);
        if (source != null && decoderVideoCaps != null
                && !decoderVideoCaps.isSizeSupported(source[0], source[1])
                && !decoderVideoCaps.isSizeSupported(source[1], source[0])) {
            callback.onSizeFailed();
            return;
        }
        probe(width, height, frameRate, bitRateMode, quality, callback);
    }

    private void findCodecs() {
        MediaCodecInfo[] infos = new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos();
        if (infos == null) {
            return;
        }
        for (MediaCodecInfo info : infos) {
            for (String type : info.getSupportedTypes()) {
                if (!MediaFormat.MIMETYPE_VIDEO_AVC.equals(type)) {
                    continue;
                }
                MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);
                if (info.isEncoder()) {
                    if (encoderInfo == null) {
                        encoderInfo = info;
                        encoderVideoCaps = capabilities.getVideoCapabilities();
                        encoderCaps = capabilities.getEncoderCapabilities();
                    }
                } else if (decoderInfo == null) {
                    decoderInfo = info;
                    decoderVideoCaps = capabilities.getVideoCapabilities();
                }
            }
        }
    }

    /**
     * The asked size when the encoder takes it, else the first smaller standard size it takes;
     * null when there is no encoder or none fits.
     */
    private int[] fit(int width, int height, int frameRate, int bitRateMode) {
        if (encoderInfo == null || width <= 0 || height <= 0) {
            return null;
        }
        if (supported(width, height, frameRate, bitRateMode)) {
            return new int[]{width, height};
        }
        float aspect = width * 1.0f / height;
        int longSide = Math.max(width, height);
        for (int side : SIDES) {
            if (side >= longSide) {
                continue;
            }
            int w = aspect >= 1.0f ? side : (int) (side * aspect);
            int h = aspect >= 1.0f ? (int) (side / aspect) : side;
            w -= w % 2;
            h -= h % 2;
            if (w > 0 && h > 0 && supported(w, h, frameRate, bitRateMode)) {
                return new int[]{w, h};
            }
        }
        return null;
    }

    private boolean supported(int width, int height, int frameRate, int bitRateMode) {
        if (encoderVideoCaps == null) {
            return true;
        }
        if (!encoderVideoCaps.isSizeSupported(width, height)) {
            return false;
        }
        if (frameRate > 0 && !encoderVideoCaps.areSizeAndRateSupported(width, height, frameRate)) {
            return false;
        }
        return bitRateMode <= 0 || encoderVideoCaps.getBitrateRange().contains(bitRateMode);
    }

    private static int[] sourceSize(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String w = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (TextUtils.isEmpty(w) || TextUtils.isEmpty(h)) {
                return null;
            }
            return new int[]{Integer.parseInt(w), Integer.parseInt(h)};
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
