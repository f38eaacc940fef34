package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Balloons let go along the stroke: they rise ever faster, swaying on their strings.
 */
public final class BalloonParticle extends ParticleEffect {

    private final Random random = new Random();

    public BalloonParticle(Context context, MagicBean bean) {
        super(context, 120, bean);
    }

    /**
     * Upward from the bean speed with the acceleration, swaying gently; size 70 until the last tenth.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "vec2 p = position + vec2(0.0, length(speed.xy) * runTime) + 0.5 * acc * runTime * runTime;\n" +
                "p.x += 0.02 * sin(runTime * 2.5 + seed * 6.28);\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "gl_PointSize = t > 0.9 ? 70.0 * (10.0 - 10.0 * t) : 70.0;\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // One balloon, of a random colour tile, from the end of each segment.
        addMovingParticle(x2, y2, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), 0.0f, 1.0f, time,
                random.nextInt(Math.max(1, getMagicBean().getRows())),
                random.nextInt(Math.max(1, getMagicBean().getColumn())), random.nextFloat());
    }
}
