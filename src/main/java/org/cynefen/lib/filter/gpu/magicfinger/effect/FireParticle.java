package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Flames at the finger: they flicker upward, each at its own pace, and burn down to nothing.
 */
public final class FireParticle extends ParticleEffect {

    private final Random random = new Random();

    public FireParticle(Context context, MagicBean bean) {
        super(context, 300, bean);
    }

    /**
     * Upward at 0.5 to 1.5 times the bean speed with a flicker, shrinking from 60 to 0.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "float v = length(speed.xy) * (0.5 + seed);\n" +
                "vec2 p = position + vec2(0.02 * sin(runTime * 20.0 + seed * 6.28), v * runTime) + 0.5 * acc * runTime * runTime;\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "gl_PointSize = 60.0 * (1.0 - t);\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // particleCount flames around the end of the segment, spread by up to 0.03.
        int count = Math.max(1, getMagicBean().getParticleCount());
        for (int i = 0; i < count; i++) {
            float dx = (random.nextFloat() - 0.5f) * 0.06f;
            float dy = (random.nextFloat() - 0.5f) * 0.06f;
            addMovingParticle(x2 + dx, y2 + dy, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), 0.0f, 1.0f, time,
                    random.nextInt(Math.max(1, getMagicBean().getRows())),
                    random.nextInt(Math.max(1, getMagicBean().getColumn())), i);
        }
    }
}
