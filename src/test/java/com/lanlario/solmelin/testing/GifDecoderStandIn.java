package com.lanlario.solmelin.testing;

import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.GifOptions;
import pl.droidsonroids.gif.InputSource;

/**
 * The tests' GIF decoder: android-gif-drawable decodes in native Android code that the JVM can't
 * load, so this shadow opens nothing and gives every GIF one blank 16x16 frame of 100 ms. Use with
 * {@code @Config(shadows = GifDecoderStandIn.class, instrumentedPackages = "pl.droidsonroids.gif")}.
 */
@Implements(GifDecoder.class)
public class GifDecoderStandIn {

    @Implementation
    protected void __constructor__(InputSource source, GifOptions options) {
    }

    @Implementation
    protected int getWidth() {
        return 16;
    }

    @Implementation
    protected int getHeight() {
        return 16;
    }

    @Implementation
    protected int getNumberOfFrames() {
        return 1;
    }

    @Implementation
    protected int getDuration() {
        return 100;
    }

    @Implementation
    protected int getFrameDuration(int index) {
        return 100;
    }

    @Implementation
    protected void seekToFrame(int index, Bitmap buffer) {
    }

    @Implementation
    protected void recycle() {
    }
}
