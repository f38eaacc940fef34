package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Snowflakes scattered round the stroke that drift down slowly, swaying and turning.
 */
public final class SnowParticle extends ParticleEffect {

    private final Random random = new Random();

    public SnowParticle(Context context, MagicBean bean) {
        super(context, 300, bean);
    }

    /**
     * Downward at 0.5 to 1.5 times the bean speed with a wide sway; size 15 to 35 by particle, melting in the last fifth.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "vec2 p = position + vec2(0.06 * sin(runTime * 2.0 + seed * 6.28), -length(speed.xy) * (0.5 + seed) * runTime) + 0.5 * acc * runTime * runTime;\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "float size = 15.0 + 20.0 * seed;\n" +
                "gl_PointSize = t > 0.8 ? size * (5.0 - 5.0 * t) : size;\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // particleCount flakes within 0.1 of the end of the segment.
        int count = Math.max(1, getMagicBean().getParticleCount());
        for (int i = 0; i < count; i++) {
            float dx = (random.nextFloat() - 0.5f) * 0.2f;
            float dy = (random.nextFloat() - 0.5f) * 0.2f;
            addMovingParticle(x2 + dx, y2 + dy, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), 0.0f, -1.0f, time,
                    random.nextInt(Math.max(1, getMagicBean().getRows())),
                    random.nextInt(Math.max(1, getMagicBean().getColumn())), i);
        }
    }
}
