package com.solmelin.videoeditor.clips;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

import java.nio.FloatBuffer;

/**
 * An effect's filter in a saved clip's chain: it draws through the effect while the time is in the
 * effect's range (startMs..endMs of the whole video), and passes the frame on unchanged outside it.
 */
final class EffectGate extends GPUImageFilter {
    final GPUImageFilter effect;
    final float startMs;
    final float endMs;
    boolean active = false;

    EffectGate(GPUImageFilter effect, float startMs, float endMs) {
        super();
        this.effect = effect;
        this.startMs = startMs;
        this.endMs = endMs;
    }

    final void setTime(int timeMs) {
        active = timeMs >= startMs && timeMs <= endMs;
    }

    @Override
    public void init() {
        super.init();
        effect.init();
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        effect.onOutputSizeChanged(width, height);
    }

    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (active) {
            effect.onDraw(textureId, cubeBuffer, textureBuffer);
        } else {
            super.onDraw(textureId, cubeBuffer, textureBuffer);
        }
    }

    @Override
    public void destroy() {
        effect.destroy();
        super.destroy();
    }
}
