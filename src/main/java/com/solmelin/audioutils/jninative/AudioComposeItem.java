/*
 * Plain mutable record for one audio input: source and wav file names, a start offset in
 * milliseconds, a volume, a duration and cut range, sample rate, channel count and format codes,
 * and a repeat flag, with copy producing an independent duplicate.
 */
package com.solmelin.audioutils.jninative;

public class AudioComposeItem {
    public String fileName = null;
    public String wavFileName = null;
    public int composeStartMs = 0;
    public float audioVolume = 1.0f;

    public int mAudioDurationMs = -1;
    public int mCutStartMs = 0;
    public int mCutEndMs = -1;

    public int sampleRate = 44100;
    public int sampleChannels = 2;
    public int sampleFormat = 2;

    public boolean isRepeat = false;//是否重复
    public AudioComposeItem() {
    }

    /**
     * Field-by-field copy of every field declared here; all of them are primitives or strings, so
     * the copy shares no mutable state with the original. A field added later must be added here
     * too, or copies get its default value.
     */
    public AudioComposeItem copy(){
        AudioComposeItem item = new AudioComposeItem();
		item.fileName = this.fileName;
		item.wavFileName = this.wavFileName;
		item.composeStartMs = this.composeStartMs;
		item.audioVolume = this.audioVolume;
		item.mCutStartMs = this.mCutStartMs;
		item.mCutEndMs = this.mCutEndMs;
        item.mAudioDurationMs = this.mAudioDurationMs;

		item.sampleRate = this.sampleRate;
		item.sampleChannels = this.sampleChannels;
		item.sampleFormat = this.sampleFormat;

        item.isRepeat = this.isRepeat;
		return item;
    }

}
