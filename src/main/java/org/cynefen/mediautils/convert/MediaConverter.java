/*
 * Pulls the first audio track of a media file into an audio file, either by copying its samples
 * into a muxer or by decoding them to PCM and wrapping that as WAV. prepare() must succeed before
 * convert(), which returns false while the extractor or format is unset. stop() may come from
 * another thread and ends either read loop at its next check, and release() frees the extractor
 * afterwards. The listener gets progress from sample timestamps measured against the track
 * duration, then at most one closing event chosen by convert().
 */
package org.cynefen.mediautils.convert;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import org.cynefen.audio.AudioRecorder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Takes the sound of a media file into an audio file (the saves with delayMs 1 and 2). In mode
 * DEFAULT the first audio track is decoded to 16-bit PCM, faded in over fadeInMs and out over
 * fadeOutMs, and written as a WAV; in mode MUTED its compressed samples are copied as they are
 * into an MPEG-4 audio file. prepare() finds the track, convert() runs on the caller's thread.
 */
public final class MediaConverter
{
	private final String inputPath;
	private final String outputPath;
	private final int mode;
	private final boolean autoRotate;
	private final int fadeInMs;
	private final int fadeOutMs;
	private Context context;
	private MediaConvertListener listener;
	private MediaExtractor extractor;
	private MediaFormat format;
	/**
	 * Track duration in microseconds from the format, or 0 when the format gives none; at 0,
	 * progress is never reported.
	 */
	private long durationUs;
	/**
	 * Volatile so that a stop() from another thread is seen by the read loops running inside
	 * convert().
	 */
	private volatile boolean stopped = false;

	/**
	 * autoRotate only matters for pictures; the sound taken here has none.
	 */
	public MediaConverter(String inputPath, String outputPath, int mode, boolean autoRotate, int fadeInMs, int fadeOutMs)
	{
		this.inputPath = inputPath;
		this.outputPath = outputPath;
		this.mode = mode;
		this.autoRotate = autoRotate;
		this.fadeInMs = fadeInMs;
		this.fadeOutMs = fadeOutMs;
	}

	public void setContext(Context context)
	{
		this.context = context;
	}

	public void setListener(MediaConvertListener listener)
	{
		this.listener = listener;
	}

	/**
	 * Returns false when the input cannot be read or has no audio track.
	 */
	public boolean prepare()
	{
		// Checked before any extractor is made, so a missing file leaves the extractor null and
		// convert() returns false.
		if (this.inputPath == null || this.outputPath == null || !new File(this.inputPath).exists()) {
			return false;
		}
		try {
			this.extractor = new MediaExtractor();
			this.extractor.setDataSource(this.inputPath);
			// Only the first track whose MIME type starts with audio/ is selected; any later audio
			// tracks and all video tracks are ignored.
			for (int i = 0; i < this.extractor.getTrackCount(); i++) {
				MediaFormat trackFormat = this.extractor.getTrackFormat(i);
				String mime = trackFormat.getString(MediaFormat.KEY_MIME);
				if (mime != null && mime.startsWith("audio/")) {
					this.extractor.selectTrack(i);
					this.format = trackFormat;
					this.durationUs = trackFormat.containsKey(MediaFormat.KEY_DURATION) ? trackFormat.getLong(MediaFormat.KEY_DURATION) : 0;
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Returns false when the run failed without telling the listener; stopping returns true and
	 * tells nothing.
	 */
	public boolean convert()
	{
		if (this.extractor == null || this.format == null) {
			return false;
		}
		try {
			// Both helpers return false when stopped, and decodeToWav also returns false after it
			// has already sent onConverted, so onFinished is skipped then while convert still
			// returns true.
			boolean done = this.mode == ConvertMode.MUTED ? copyTrack() : decodeToWav();
			if (done && !this.stopped && this.listener != null) {
				this.listener.onFinished();
			}
			return true;
		} catch (IllegalStateException e) {
			// The codec or the stream broke off while it was read.
			e.printStackTrace();
			if (!this.stopped && this.listener != null) {
				this.listener.onFallback();
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}

	private void notifyProgress(long timeUs)
	{
		if (this.listener != null && this.durationUs > 0) {
			// Example: a sample at 2,500,000 us in a 10,000,000 us track reports 0.25; the clamp
			// holds timestamps past the stated duration at 1.
			this.listener.onProgress(Math.min(1.0f, timeUs * 1.0f / this.durationUs));
		}
	}

	private boolean copyTrack() throws IOException
	{
		MediaMuxer muxer = new MediaMuxer(this.outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
		try {
			int track = muxer.addTrack(this.format);
			muxer.start();
			// The buffer must hold the largest sample; without KEY_MAX_INPUT_SIZE the size falls
			// back to 1 MiB.
			ByteBuffer buffer = ByteBuffer.allocate(this.format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)
					? this.format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE) : 1 << 20);
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			while (!this.stopped) {
				int size = this.extractor.readSampleData(buffer, 0);
				// A negative size means the extractor has no more samples.
				if (size < 0) {
					break;
				}
				// The extractor's sync flag becomes the muxer's key-frame flag; any other sample
				// flags are dropped.
				int flags = (this.extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
				info.set(0, size, this.extractor.getSampleTime(), flags);
				muxer.writeSampleData(track, buffer, info);
				notifyProgress(info.presentationTimeUs);
				this.extractor.advance();
			}
			muxer.stop();
		} finally {
			muxer.release();
		}
		// False when stop() ended the loop, so convert() sends no onFinished even though the muxer
		// was stopped and a partial file was written.
		return !this.stopped;
	}

	private boolean decodeToWav() throws IOException
	{
		MediaCodec decoder = null;
		try {
			// If creating or configuring the decoder fails, there is no decoder for this MIME
			// type, and that is reported as onConverted rather than as onFailed.
			decoder = MediaCodec.createDecoderByType(this.format.getString(MediaFormat.KEY_MIME));
			decoder.configure(this.format, null, null, 0);
		} catch (Exception e) {
			e.printStackTrace();
			if (decoder != null) {
				decoder.release();
			}
			if (this.listener != null) {
				this.listener.onConverted();
			}
			return false;
		}
		// Read from the input format first, and replaced below if the decoder announces a
		// different output format.
		int sampleRate = this.format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
		int channels = this.format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
		// Decoded samples go to a temporary file next to the output; the finally block deletes it.
		String pcmPath = this.outputPath + ".pcm";
		FileOutputStream pcm;
		try {
			pcm = new FileOutputStream(pcmPath);
		} catch (IOException e) {
			decoder.release();
			throw e;
		}
		try {
			decoder.start();
			MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
			boolean inputDone = false;
			boolean outputDone = false;
			while (!outputDone && !this.stopped) {
				if (!inputDone) {
					// Waits up to 10 ms for an input buffer; a negative index just skips feeding
					// on this turn.
					int index = decoder.dequeueInputBuffer(10000);
					if (index >= 0) {
						int size = this.extractor.readSampleData(decoder.getInputBuffer(index), 0);
						if (size < 0) {
							// An empty buffer flagged as end of stream makes the decoder flush,
							// and the loop keeps draining output until that flag comes back out.
							decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
							inputDone = true;
						} else {
							decoder.queueInputBuffer(index, 0, size, this.extractor.getSampleTime(), 0);
							this.extractor.advance();
						}
					}
				}
				int index = decoder.dequeueOutputBuffer(info, 10000);
				// The decoder's own rate and channel count replace the input's here, and both fade
				// and the WAV header then use them.
				if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
					MediaFormat outputFormat = decoder.getOutputFormat();
					sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
					channels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
				} else if (index >= 0) {
					ByteBuffer buffer = decoder.getOutputBuffer(index);
					byte[] chunk = new byte[info.size];
					buffer.position(info.offset);
					buffer.get(chunk);
					// The fade uses the chunk's start time, so each frame in it gets its own gain.
					fade(chunk, info.presentationTimeUs, sampleRate, channels);
					pcm.write(chunk);
					decoder.releaseOutputBuffer(index, false);
					notifyProgress(info.presentationTimeUs);
					outputDone = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
				}
			}
			pcm.close();
			// A stopped run writes no WAV; the finally block still deletes the PCM file and frees
			// the decoder.
			if (this.stopped) {
				return false;
			}
			// A failure here becomes an IOException, so convert() returns false without telling
			// the listener.
			if (!AudioRecorder.getInstance().pcmToWav(pcmPath, this.outputPath, sampleRate, 4096, channels)) {
				throw new IOException("PCM to WAV conversion failed");
			}
			return true;
		} finally {
			pcm.close();
			new File(pcmPath).delete();
			decoder.stop();
			decoder.release();
		}
	}

	/**
	 * Scales 16-bit samples by the fades: with fadeInMs 1000, a frame at 250 ms keeps a quarter of
	 * its level; with fadeOutMs 1000, so does a frame 250 ms before the end.
	 */
	private void fade(byte[] chunk, long startUs, int sampleRate, int channels)
	{
		if (this.fadeInMs <= 0 && this.fadeOutMs <= 0) {
			return;
		}
		long durationMs = this.durationUs / 1000;
		// A frame holds one 16-bit sample per channel, that is 2 * channels bytes; the loop ends
		// once the frame's first byte would lie past the chunk.
		for (int frame = 0; frame * 2 * channels < chunk.length; frame++) {
			// Example: at 44100 Hz, frame 22050 of a chunk starting at 1,000,000 us falls at 1500
			// ms.
			long timeMs = startUs / 1000 + frame * 1000L / sampleRate;
			float gain = 1.0f;
			if (this.fadeInMs > 0 && timeMs < this.fadeInMs) {
				gain = timeMs * 1.0f / this.fadeInMs;
			}
			// Where the two fades overlap, the lower gain wins; past the stated end, the gain is
			// held at 0.
			if (this.fadeOutMs > 0 && durationMs - timeMs < this.fadeOutMs) {
				gain = Math.min(gain, Math.max(0, durationMs - timeMs) * 1.0f / this.fadeOutMs);
			}
			if (gain >= 1.0f) {
				continue;
			}
			for (int c = 0; c < channels; c++) {
				int i = (frame * channels + c) * 2;
				if (i + 1 >= chunk.length) {
					break;
				}
				// Reads the low byte and then the high byte as one signed 16-bit sample; the short
				// cast restores its sign.
				int sample = (short) ((chunk[i] & 0xff) | (chunk[i + 1] << 8));
				sample = (int) (sample * gain);
				chunk[i] = (byte) sample;
				chunk[i + 1] = (byte) (sample >> 8);
			}
		}
	}

	public void stop()
	{
		// Only sets the flag; the running loop sees it at its next turn, and convert() then
		// returns without an event.
		this.stopped = true;
	}

	public void release()
	{
		// Setting the extractor to null makes a later convert() return false until prepare() runs
		// again.
		if (this.extractor != null) {
			this.extractor.release();
			this.extractor = null;
		}
	}
}
