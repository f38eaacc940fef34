package org.cynefen.lib.filter.gpu.compose;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * The clip decoder's callbacks (Lollipop and later; runVideoLoop does the same work before): it
 * feeds the extractor's samples up to the clip's end, and draws each decoded frame from the clip's
 * start on into the renderer's SurfaceTexture, after the warmup frames. The drawn frame reaches the
 * composer as onFrameReady, which renders and encodes it. The end of the clip's output posts
 * message 274 (the clip's transition, then the next clip); a decoder error skips the clip (273).
 */
final class CodecCallback extends MediaCodec.Callback {
    private static final int MSG_CONTINUE = 273;
    private static final int MSG_FINISH_VIDEO = 274;
    private static final int MSG_END = 277;

    final VideoComposer composer;

    CodecCallback(VideoComposer composer) {
        this.composer = composer;
    }

    @Override
    public final void onInputBufferAvailable(MediaCodec codec, int index) {
        if (!composer.running || composer.videoInputEnded || composer.videoExtractor == null) {
            return;
        }
        try {
            ByteBuffer buffer = codec.getInputBuffer(index);
            int length = buffer == null ? -1 : composer.videoExtractor.readSampleData(buffer, 0);
            long sampleTime = composer.videoExtractor.getSampleTime();
            // Samples at or after the clip's end close the input, so the trimmed tail is never
            // decoded.
            if (length < 0 || (composer.endMs != -1 && sampleTime >= composer.endMs * 1000L)) {
                codec.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                composer.videoInputEnded = true;
                return;
            }
            codec.queueInputBuffer(index, 0, length, sampleTime, composer.videoExtractor.getSampleFlags());
            composer.videoExtractor.advance();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
        if (!composer.running) {
            codec.releaseOutputBuffer(index, false);
            composer.handler.sendEmptyMessage(MSG_END);
            return;
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
            codec.releaseOutputBuffer(index, false);
            return;
        }
        if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            codec.releaseOutputBuffer(index, false);
            if (!composer.videoOutputEnded) {
                composer.videoOutputEnded = true;
                composer.handler.sendEmptyMessage(MSG_FINISH_VIDEO);
            }
            return;
        }
        boolean render = false;
        composer.lastPtsUs = info.presentationTimeUs;
        // Frames before the clip's start come out of the decoder after the seek to the sync frame;
        // they are released but not drawn. Clip time 0 is the first frame drawn after the warmup.
        if (composer.lastPtsUs >= composer.startMs * 1000L) {
            if (composer.firstPtsUs == -1) {
                composer.firstPtsUs = composer.lastPtsUs;
            }
            if (composer.frameIndex < composer.warmupFrames) {
                composer.frameIndex++;
                composer.firstPtsUs = composer.lastPtsUs;
            } else {
                if (composer.frameIndex == composer.warmupFrames) {
                    composer.frameIndex++;
                    composer.firstPtsUs = composer.lastPtsUs;
                }
                composer.inTransition = true;
                composer.frameReady = true;
                composer.renderInputSurface();
                render = true;
            }
        }
        codec.releaseOutputBuffer(index, render);
    }

    @Override
    public final void onError(MediaCodec codec, MediaCodec.CodecException e) {
        e.printStackTrace();
        composer.handler.sendEmptyMessage(MSG_CONTINUE);
    }

    @Override
    public final void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
    }
}
