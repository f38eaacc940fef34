/*
 * Decodes the audio track of a file and re-encodes it as AAC into a shared MediaMuxer track. The
 * audio is cut to a start/end window, shifted by timeOffset and, when time based, looped until
 * maxDuration. prepare opens the extractor, decoder and encoder, and must succeed before transcode
 * does any work. transcode then runs one loop that feeds extractor samples to the decoder, copies
 * each decoded buffer into the encoder with rewritten timestamps, and writes encoded buffers to
 * the muxer. Other threads are coordinated through stateLock (track added, finished) and trackLock
 * (muxer started), plus the ready, working and cancelled flags.
 */
package org.cynefen.lib.filter.gpu.compose;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.File;
import java.nio.ByteBuffer;

public final class AudioTranscoder {

    /**
     * Monitor that transcode notifies when its track is added and when it stops; when ready is
     * false at track-add time, transcode also waits on it.
     */
    Object stateLock;
    Context context;
    MediaExtractor extractor = null;
    MediaCodec decoder = null;
    MediaCodec encoder = null;
    MediaMuxer muxer = null;
    String audioFileName = null;
    /**
     * Window bounds in milliseconds; seeks and timestamp checks multiply by 1000 to get
     * microseconds, and an endTime of -1 turns the end check off.
     */
    int startTime = 0;
    int endTime = 0;
    MediaFormat outputFormat;
    MediaFormat inputFormat;
    /**
     * Milliseconds added to every output timestamp, so the first written sample lands at this
     * offset.
     */
    int timeOffset = 0;
    boolean fromAssets = false;
    Object trackLock;
    /**
     * Muxer track index returned by addTrack; stays -1 until the encoder reports its output
     * format.
     */
    public int outputTrack = -1;
    private boolean prepared = false;
    boolean trackAdded = false;
    /**
     * Checked after each wait in transcode; when set, transcode returns, and its finally block
     * still marks it finished.
     */
    boolean cancelled = false;
    private int flags = 0;
    private boolean timeBased = true;
    /**
     * Read at track-add time: when true, transcode notifies stateLock and goes on; otherwise it
     * waits on stateLock for another thread.
     */
    private boolean ready = false;
    private boolean started = false;
    private boolean muxerStarted = false;
    /**
     * Output limit in milliseconds, volatile because another thread may set it; input ends once
     * output timestamps reach it, and encoded samples past it are not written.
     */
    private volatile int maxDuration = 0;
    /**
     * The main loop runs only while this is true, so clearing it from another thread stops
     * transcode at its next pass.
     */
    public boolean working = false;
    boolean finished = false;

    ProgressCallback progressCallback;

    /**
     * fromAssets is left false, so prepare reads audioFileName as a file path; no codec or
     * extractor is created here.
     */
    public AudioTranscoder(final String audioFileName, final int bgmStartMs, final int bgmEndMs,
                           final int timeOffset, final int flags, final boolean timeBased) {
        this.audioFileName = audioFileName;
        this.startTime = bgmStartMs;
        this.endTime = bgmEndMs;
        this.timeOffset = timeOffset;
        this.flags = flags;
        this.fromAssets = false;
        this.timeBased = timeBased;
    }

    public final void setReady(boolean ready) {
        this.ready = ready;
    }

    /** The muxer has started: a transcoder waiting on trackLock to write goes on. */
    public final void setMuxerStarted() {
        // Setting the flag under the same lock the waiter checks it with means the notify cannot
        // fall between that check and its wait.
        synchronized (trackLock) {
            muxerStarted = true;
            trackLock.notifyAll();
        }
    }

    public final void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    public final boolean getStarted() {
        return this.started;
    }

    /**
     * Needs audioFileName and muxer set. Any exception releases whatever was created and returns
     * false, leaving prepared false; a missing file returns false without throwing.
     */
    public final boolean prepare() {
        try {
            if (this.audioFileName == null) {
                throw new Exception("AudioUtils audioFileName is null !!!");
            } else if (this.muxer == null) {
                throw new Exception("AudioUtils Not set mMuxer !!!");
            } else {
                if (this.fromAssets) {
                    // The asset branch needs context to be set.
                    AssetManager assets = this.context.getAssets();
                    try {
                        AssetFileDescriptor openFd = assets.openFd(this.audioFileName);
                        this.extractor = new MediaExtractor();
                        this.extractor.setDataSource(openFd.getFileDescriptor(),
                                openFd.getStartOffset(), openFd.getLength());
                    } catch (Exception e) {
                        e.printStackTrace();
                        return false;
                    }
                } else if (new File(this.audioFileName).exists()) {
                    this.extractor = new MediaExtractor();
                    this.extractor.setDataSource(this.audioFileName);
                } else {
					return false;
                }
                if (this.extractor.getTrackCount() <= 0) {
                    throw new Exception("AudioUtils No Audio Track !!!");
                }
                // Picks the first track whose MIME type starts with "audio"; inputFormat is reset
                // to null for every track that is skipped.
                for (int i = 0; i < this.extractor.getTrackCount(); i++) {
                    this.inputFormat = this.extractor.getTrackFormat(i);
                    if (this.inputFormat.getString(MediaFormat.KEY_MIME).startsWith("audio")) {
                        this.extractor.selectTrack(i);
                        break;
                    }
                    this.inputFormat = null;
                }
                this.decoder =
                        MediaCodec.createDecoderByType(this.inputFormat.getString(MediaFormat.KEY_MIME));
                if (this.decoder == null) {
                    throw new Exception("AudioUtils Create Audio Decoder Failure !!!");
                }
                this.decoder.configure(this.inputFormat, null, null, 0);
                this.decoder.start();
                // Output is AAC-LC, 44100 Hz (index 3 of the rate table), two channels, 96000
                // bit/s (index 1 of the bitrate table). Decoded PCM is later copied into the
                // encoder without conversion.
                this.outputFormat = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                        new int[]{8000, 11025, 22050, 44100, 48000}[3], 2);
                this.outputFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
                this.outputFormat.setInteger(MediaFormat.KEY_BIT_RATE,
                        new int[]{64000, 96000, 128000}[1]);
                this.outputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
                this.encoder = MediaCodec.createEncoderByType(this.outputFormat.getString(MediaFormat.KEY_MIME));
                if (this.encoder == null) {
                    throw new Exception("AudioUtils Create Audio Encoder Failure !!!");
                }
                this.encoder.configure(this.outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                this.encoder.start();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            // Each member is stopped if needed, released and nulled, so a later release call skips
            // it.
            if (this.extractor != null) {
                this.extractor.release();
                this.extractor = null;
            }
            if (this.decoder != null) {
                this.decoder.stop();
                this.decoder.release();
                this.decoder = null;
            }
            if (this.encoder != null) {
                this.encoder.stop();
                this.encoder.release();
                this.encoder = null;
            }
			return false;
        }
        // Set only on success; transcode checks it and signals stateLock without transcoding when
        // it is false.
        this.prepared = true;
        return true;
    }

    /**
     * Codecs are stopped before they are released; exceptions are printed and not rethrown, and
     * each member is nulled so a second call skips it.
     */
    public final void release() {
        try {
            if (this.extractor != null) {
                this.extractor.release();
                this.extractor = null;
            }
            if (this.decoder != null) {
                this.decoder.stop();
                this.decoder.release();
                this.decoder = null;
            }
            if (this.encoder != null) {
                this.encoder.stop();
                this.encoder.release();
                this.encoder = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeks to the sync sample at or before startTime, then advances until the current sample is
     * less than 500 ms before startTime or later. It returns false when positioned and true when
     * the track ends first. Example: with startTime 10000 and a sync sample at 8000 ms, 10000 -
     * 8000 = 2000, so it advances until the sample time passes 9500 ms.
     */
    private boolean seekToStart() {
        this.extractor.seekTo(this.startTime * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
        while (true) {
            long sampleTime = this.extractor.getSampleTime();
            if (this.startTime - (sampleTime / 1000) < 500) {
                return false;
            }
            if (!this.extractor.advance()) {
                return true;
            }
        }
    }

    /**
     * Blocks the calling thread until the output ends, working is cleared, cancellation or an
     * exception. Each exit sets started or finished and notifies stateLock so waiting threads
     * wake.
     */
    public final void transcode() {
		if (!prepared) {
			working = false;
			started = true;
			synchronized (stateLock) {
				stateLock.notifyAll();
			}
		} else if (seekToStart()) {
			// The track ran out before startTime, so there is nothing to transcode.
			working = false;
			started = true;
			finished = true;
			synchronized (stateLock) {
				stateLock.notifyAll();
			}
		} else {
			// Uses the array-based buffer API: indices from dequeue calls index into these arrays,
			// which are fetched again on INFO_OUTPUT_BUFFERS_CHANGED.
			ByteBuffer[] inputBuffers = decoder.getInputBuffers();
			ByteBuffer[] outputBuffers = decoder.getOutputBuffers();
			ByteBuffer[] encoderInputBuffers = encoder.getInputBuffers();
			ByteBuffer[] encoderOutputBuffers = encoder.getOutputBuffers();
			MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
			MediaCodec.BufferInfo encoderBufferInfo = new MediaCodec.BufferInfo();
			boolean outputDone = false;
			long lastWrittenPtsUs = -1;
			working = true;
			int loopCount = 0;
			// Length of one pass through the window in microseconds; for example, startTime 1000
			// and endTime 5000 give 4,000,000.
			long loopDurationUs = (this.endTime - this.startTime) * 1000L;
			int decoderInputIndex = 0;
			int encoderIdleCount = 0;
			// First decoded timestamp, subtracted from later ones so output starts at timeOffset.
			long firstPtsUs = -1;
			// Holds one decoded buffer index until the encoder accepts it. While it is set, the
			// decoder is neither fed nor drained, so at most one decoded buffer waits at a time.
			int pendingOutputIndex = -1;
			boolean decoderDone = false;
			long outputPtsUs = 0;
			boolean inputDone = false;
			int decoderIdleCount = 0;
			long lastQueuedPtsUs = 0;
            try {
                // Ends when the encoder emits end of stream or when working is cleared.
                while (!outputDone && working) {
                    // feed the decoder from the extractor
                    if (started && !inputDone && !decoderDone && pendingOutputIndex == -1) {
                        // Waits up to 10 ms; a negative index means no free input buffer, so
                        // feeding is skipped for this pass.
                        decoderInputIndex = this.decoder.dequeueInputBuffer(10000);
                        if (decoderInputIndex != -1 && decoderInputIndex >= 0) {
                            ByteBuffer byteBuffer = inputBuffers[decoderInputIndex];
                            int readSampleData = this.extractor.readSampleData(byteBuffer, 0);
                            long sampleTime = this.extractor.getSampleTime();
                            // outputPtsUs is the last timestamp queued to the encoder, so input
                            // ends once output reaches maxDuration. A maxDuration of 0 or less
                            // ends input on the first buffer, so setMaxDuration must come first.
                            if (this.maxDuration <= 0 || outputPtsUs / 1000 >= this.maxDuration) {
                                // End of stream is sent on an empty buffer.
                                this.decoder.queueInputBuffer(decoderInputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputDone = true;
                            } else if (this.endTime != -1 && sampleTime >= this.endTime * 1000L
                                    && (!this.timeBased || seekToStart() || seekToStart())) {
                                // past the end: stop, or loop back to the start if that fails
                                this.decoder.queueInputBuffer(decoderInputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                inputDone = true;
                            } else {
                                // A negative size means no sample was read, so only an
                                // end-of-stream buffer is queued. The last sample carries the
                                // end-of-stream flag itself.
                                if (readSampleData >= 0) {
                                    int sampleFlags = this.extractor.getSampleFlags();
                                    inputDone = !this.extractor.advance();
                                    this.decoder.queueInputBuffer(decoderInputIndex, 0, readSampleData,
                                            sampleTime, inputDone ? sampleFlags | MediaCodec.BUFFER_FLAG_END_OF_STREAM : sampleFlags);
                                } else {
                                    inputDone = !this.extractor.advance();
                                    if (inputDone) {
                                        this.decoder.queueInputBuffer(decoderInputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    }
                                }
                            }
                        }
                    }
                    // take decoded data from the decoder
                    if (started && !decoderDone && pendingOutputIndex == -1) {
                        int decoderOutputIndex = this.decoder.dequeueOutputBuffer(bufferInfo, 10000);
                        // -1 means no output yet, and each poll waits up to 10 ms. After more than
                        // 50 idle polls on both codecs, end of stream is pushed into the decoder
                        // using a newly dequeued input buffer.
                        if (decoderOutputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                            // Forcing end of stream here makes the decoder flush and flag its last
                            // output, which then passes through the encoder and ends the loop.
                            if (encoderIdleCount > 50 && decoderIdleCount > 50 && !inputDone) {
                                int eosInputIndex = this.decoder.dequeueInputBuffer(10000);
                                if (eosInputIndex >= 0) {
                                    this.decoder.queueInputBuffer(eosInputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                                    inputDone = true;
                                }
                            }
                            decoderIdleCount++;
                        } else if (decoderOutputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                            outputBuffers = this.decoder.getOutputBuffers();
                            decoderIdleCount = 0;
                        } else if (decoderOutputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                            // The new PCM format is read but not applied; decoded bytes go to the
                            // encoder unchanged.
                            this.decoder.getOutputFormat();
                            decoderIdleCount = 0;
                        } else if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                            this.decoder.releaseOutputBuffer(decoderOutputIndex, false);
                            decoderIdleCount = 0;
                        } else {
                            decoderIdleCount = 0;
                            // The buffer is kept, not released, until its bytes have been copied
                            // into an encoder input buffer below.
                            pendingOutputIndex = decoderOutputIndex;
                        }
                    }
                    // Runs only when the encoder has a free input buffer; otherwise the same
                    // decoded buffer is tried again on the next pass.
                    if (pendingOutputIndex != -1) {
                        // 往编码器的输入队列投放数据
                        int encoderInputIndex = this.encoder.dequeueInputBuffer(10000);
                        if (encoderInputIndex != -1) {
                            // 取出输入缓冲区
                            ByteBuffer encoderInput = encoderInputBuffers[encoderInputIndex];
                            int size = bufferInfo.size;
                            long presentationTimeUs = bufferInfo.presentationTimeUs;
                            if (size >= 0) {
                                // A duplicate has its own position and limit, so the decoder
                                // buffer's state is untouched while bytes offset to offset+size
                                // are copied.
                                ByteBuffer duplicate = outputBuffers[pendingOutputIndex].duplicate();
                                duplicate.position(bufferInfo.offset);
                                duplicate.limit(bufferInfo.offset + size);
                                encoderInput.position(0);
                                // 将解码后的数据拷贝到编码器输入队列
                                encoderInput.put(duplicate);
                                if (firstPtsUs == -1) {
                                    firstPtsUs = presentationTimeUs;
                                }
                                // Output time is the source time since the first decoded sample,
                                // plus timeOffset, plus one loop length per completed loop.
                                // Example: with firstPtsUs 1,000,000, timeOffset 0 and
                                // loopDurationUs 4,000,000, a sample at 3,000,000 maps to
                                // 2,000,000.
                                outputPtsUs = presentationTimeUs - firstPtsUs + this.timeOffset * 1000
                                        + loopCount * loopDurationUs;
                                if (outputPtsUs < lastQueuedPtsUs) {
                                    // timestamps went back: the source has looped
                                    outputPtsUs = presentationTimeUs - firstPtsUs + this.timeOffset * 1000
                                            + (loopCount + 1) * loopDurationUs;
                                    // A new loop is counted only if adding one more loop length
                                    // lands just after the last queued time, within 0.5 s.
                                    // Example: with last queued 3,977,000, a looped sample at
                                    // 1,000,000 gives 4,000,000, which is 23,000 later, so
                                    // loopCount becomes 1.
                                    if (outputPtsUs > lastQueuedPtsUs && outputPtsUs - lastQueuedPtsUs < 500000) {
                                        loopCount++;
                                    }
                                }
                                // 将编码器输入队列投放到队列中
                                this.encoder.queueInputBuffer(encoderInputIndex, 0, size, outputPtsUs,
                                        bufferInfo.flags);
                                lastQueuedPtsUs = outputPtsUs;
                            }
                            // Released only after the copy; a decoder end-of-stream flag stops
                            // both decoder stages for the rest of the loop.
                            this.decoder.releaseOutputBuffer(pendingOutputIndex, false);
                            if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                                decoderDone = true;
                            }
                            pendingOutputIndex = -1;
                        }
                    }
                    if (outputDone) {
                        continue;
                    }
                    // One encoder poll per pass, waiting up to 10 ms; status results other than
                    // data go straight to the next pass.
                    int encoderOutputIndex = this.encoder.dequeueOutputBuffer(encoderBufferInfo, 10000);
                    if (encoderOutputIndex == MediaCodec.INFO_TRY_AGAIN_LATER) {
                        encoderIdleCount++;
                        continue;
                    }
                    if (encoderOutputIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                        encoderOutputBuffers = this.encoder.getOutputBuffers();
                        encoderIdleCount = 0;
                        continue;
                    }
                    if (encoderOutputIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        MediaFormat encoderFormat = this.encoder.getOutputFormat();
                        if (this.muxer == null) {
                            throw new Exception("MeidaMuxer is null!!!");
                        }
                        // Track registration happens once: addTrack runs under stateLock and
                        // started becomes true, which also enables both decoder stages. Then this
                        // thread waits on trackLock until setMuxerStarted, because writeSampleData
                        // needs a started muxer.
                        if (!this.trackAdded && this.muxer != null) {
                            synchronized (this.stateLock) {
                                this.outputTrack = this.muxer.addTrack(encoderFormat);
                                this.started = true;
                                if (this.ready) {
                                    this.stateLock.notifyAll();
                                } else {
                                    this.stateLock.wait();
                                    // Returning here still runs the finally block, so finished is
                                    // set and stateLock waiters are woken.
                                    if (this.cancelled) {
                                        return;
                                    }
                                }
                                this.trackAdded = true;
                            }
                            synchronized (this.trackLock) {
                                if (!this.muxerStarted) {
                                    this.trackLock.wait();
                                    if (this.cancelled) {
                                        return;
                                    }
                                }
                            }
                        }
                        encoderIdleCount = 0;
                        continue;
                    }
                    ByteBuffer encodedData = encoderOutputBuffers[encoderOutputIndex];
                    // Codec config data reaches the muxer through the format given to addTrack, so
                    // it is not written as a sample.
                    if ((encoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                        this.encoder.releaseOutputBuffer(encoderOutputIndex, false);
                        encoderIdleCount = 0;
                        continue;
                    }
                    if (encoderBufferInfo.size > 0) {
                        // A sample is written only if its timestamp is later than the last written
                        // one and within maxDuration ms. For example, maxDuration 12000 allows up
                        // to 12,000,000 µs; other samples are dropped but still released.
                        if (lastWrittenPtsUs < encoderBufferInfo.presentationTimeUs
                                && encoderBufferInfo.presentationTimeUs / 1000 <= this.maxDuration) {
                            lastWrittenPtsUs = encoderBufferInfo.presentationTimeUs;
                            this.muxer.writeSampleData(this.outputTrack, encodedData, encoderBufferInfo);
                        }
                        // When time based, progress is the last queued output time over
                        // maxDuration, so 6,000,000 µs with maxDuration 12000 gives 0.5. Otherwise
                        // it is the encoded time minus timeOffset over the window, so pts
                        // 3,500,000 with timeOffset 500 and window 1000..7000 gives 3000/6000 =
                        // 0.5.
                        if (progressCallback != null) {
                            long pts = encoderBufferInfo.presentationTimeUs;
                            int wavDuration = this.endTime - this.startTime;
                            float progress;
                            if (timeBased) {
                                progress = outputPtsUs / 1000F / maxDuration;
                            } else {
                                progress = ((int) (pts / 1000) - timeOffset) * 1.0F / (wavDuration * 1.0F);
                            }
                            progressCallback.onProgress(progress);
                        }
                    }
                    // The loop ends after this buffer is released, on the while check.
                    if ((encoderBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                    this.encoder.releaseOutputBuffer(encoderOutputIndex, false);
                    encoderIdleCount = 0;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            } finally {
				// A finally block runs on normal end, on exceptions and on cancelled returns, so
				// threads waiting on stateLock are woken after the loop in each case.
				working = false;
				finished = true;
				synchronized (stateLock) {
					stateLock.notifyAll();
				}
			}
		}
	}
}
