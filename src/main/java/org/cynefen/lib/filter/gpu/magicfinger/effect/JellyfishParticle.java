package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Jellyfish that drift slowly up from the stroke, pulsing as they swim.
 */
public final class JellyfishParticle extends ParticleEffect {

    private final Random random = new Random();

    public JellyfishParticle(Context context, MagicBean bean) {
        super(context, 120, bean);
    }

    /**
     * Upward at the bean speed in pulses, drifting sideways; size pulsing around 60 and shrinking in the last quarter.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "float swim = runTime + 0.1 * sin(runTime * 6.28);\n" +
                "vec2 p = position + vec2(0.05 * sin(runTime + seed * 6.28), length(speed.xy) * swim) + 0.5 * acc * runTime * runTime;\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "float size = 60.0 + 10.0 * sin(runTime * 6.28);\n" +
                "gl_PointSize = t > 0.75 ? size * (4.0 - 4.0 * t) : size;\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // One jellyfish from the middle of each segment.
        addMovingParticle((x1 + x2) * 0.5f, (y1 + y2) * 0.5f, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(),
                0.0f, 1.0f, time, random.nextInt(Math.max(1, getMagicBean().getRows())),
                random.nextInt(Math.max(1, getMagicBean().getColumn())), random.nextFloat());
    }
}
