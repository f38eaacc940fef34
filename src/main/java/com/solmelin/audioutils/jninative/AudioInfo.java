/*
 * Mutable holder for audio stream properties: bitrate, duration, container format, sample format
 * as both a code and a name, channel layout, channel count, sample rate, frame size and a
 * decodability flag, with toString for a readable dump.
 */
package com.solmelin.audioutils.jninative;

public class AudioInfo{

	public long bitrate = 0;
	public long duration = 0;
	public String format = null;

	public int sample_format_i = -1;
	public String sample_format = null;
	public long channel_layout = 0;
	public int channels = 0;
	public int sample_rate = 0;
	public int frameSize = 0;

	public boolean isCanDecode = false;

    public AudioInfo() {
	}

	/**
	 * Puts each field on its own line with a label and prints values exactly as stored, with no
	 * unit conversion, so a null format or sample_format shows as the text null.
	 */
	public String toString(){
		String ret = " Audio BitRate : " + bitrate + " \n Audio Duration : " + duration + " \n Audio Format : " + format +
				" \n Audio Sample Format : " + sample_format_i + " \n Audio Sample Format : "+sample_format +" \n Audio Channel Layout : " + channel_layout +
				" \n Audio Channels = " + channels + " \n Audio Sample Rate : " + sample_rate + " \n Audio Frame Size = " + frameSize + " \n isCanDecode = "+isCanDecode;
		return ret;
	}

}
