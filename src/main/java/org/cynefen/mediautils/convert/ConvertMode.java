package org.cynefen.mediautils.convert;

/**
 * What MediaConverter makes of its input's sound: DEFAULT decodes it to a WAV file, MUTED keeps it
 * compressed as it is (the save then shares audio/mp3 instead of audio/wav).
 */
public final class ConvertMode
{
	public static final int DEFAULT = 0;
	public static final int MUTED = 1;
}
