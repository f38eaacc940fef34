/*
 * Serializable, cloneable parameter block for an audio operation: a cut flag and range, input and
 * output sample formats, rates and channel counts, input and output file names, and an optional
 * list of AudioComposeItem entries. getSampleFormat turns an Android PCM encoding into a small
 * integer code, and copy makes a duplicate that carries no item list.
 */
package com.solmelin.audioutils.jninative;

import android.media.AudioFormat;

import java.io.Serializable;
import java.util.ArrayList;

public class AudioConvertParam implements Serializable, Cloneable {
    public boolean isCut = false;
    public int startMiSec = 0;
    public int endMiSec = 0;
    public int durationMs = 1;

    public int inputSampleFmt = -1;
    public int outputSampleFmt = -1;
    public int inputSampleRate = 44100;
    public int outputSampleRate = 44100;
    public int inputChannels = 2;
    public int outputChannels = 2;

    public String inputFileName;
    public String outputFileName;

    public ArrayList<AudioComposeItem> audioList;

    /**
     * Maps ENCODING_PCM_8BIT to 1, ENCODING_PCM_16BIT to 2 and ENCODING_PCM_FLOAT to 3; any other
     * encoding, ENCODING_DEFAULT included, gives -1.
     */
    public int getSampleFormat(int pcmEncoding) {
        switch (pcmEncoding) {
            case AudioFormat.ENCODING_PCM_8BIT:
                return 1;
            case AudioFormat.ENCODING_PCM_16BIT:
                return 2;
            case AudioFormat.ENCODING_PCM_FLOAT:
                return 3;
            default:
                return -1;
        }
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public AudioConvertParam copy(){
        AudioConvertParam ret = null;
        try {
            ret = (AudioConvertParam) this.clone();
            // Object.clone is shallow, so without this line the copy would share the same
            // ArrayList with the original; clearing it leaves the copy with no items at all. If
            // clone throws, the stack trace is printed and null is returned.
            ret.audioList = null;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return ret;
    }
}
