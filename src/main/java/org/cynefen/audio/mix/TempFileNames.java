package org.cynefen.audio.mix;

/**
 * Names for scratch files of the audio mix. Each call gives a new name, e.g. "AudioDealTmp_1700000000000_3";
 * the caller adds the folder and the extension.
 */
public final class TempFileNames {
    private static int counter = 0;

    public static synchronized String create(String prefix) {
        counter++;
        return prefix + "_" + System.currentTimeMillis() + "_" + counter;
    }
}
