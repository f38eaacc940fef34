package org.cynefen.lib.filter.gpu.compose;

/**
 * Hears a CodecProber: the output size the codecs take, or that none fits.
 */
interface SizeCallback {
    void onSizeReady(int width, int height);

    void onSizeFailed();
}
