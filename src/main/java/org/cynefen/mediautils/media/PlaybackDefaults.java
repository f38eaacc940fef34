package org.cynefen.mediautils.media;

import android.media.MediaMetadataRetriever;

/**
 * What a video file gives playback by default: its frame size, rotation and duration (ms), read
 * from the file's metadata. A value the file does not give is 0.
 */
public final class PlaybackDefaults
{
	private int width;
	private int height;
	private int rotation;
	private int duration;

	public PlaybackDefaults(String path)
	{
		MediaMetadataRetriever retriever = new MediaMetadataRetriever();
		try {
			retriever.setDataSource(path);
			this.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
			this.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
			this.rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
			this.duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				retriever.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static int parse(String value)
	{
		try {
			return value == null ? 0 : Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public int getWidth()
	{
		return this.width;
	}

	public int getHeight()
	{
		return this.height;
	}

	public int getRotation()
	{
		return this.rotation;
	}

	public int getDuration()
	{
		return this.duration;
	}
}
