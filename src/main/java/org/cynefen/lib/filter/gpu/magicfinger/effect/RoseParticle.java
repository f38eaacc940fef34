package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Rose petals shed from the stroke: they fall under the acceleration, turning and fluttering.
 */
public final class RoseParticle extends ParticleEffect {

    private final Random random = new Random();

    public RoseParticle(Context context, MagicBean bean) {
        super(context, 200, bean);
    }

    /**
     * Thrown along the stroke at the bean speed, then falling with the acceleration and fluttering; size 40 fading to 0 in the last half.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "vec2 p = position + dir * length(speed.xy) * runTime * (0.5 + seed) + 0.5 * acc * runTime * runTime;\n" +
                "p.x += 0.05 * sin(runTime * 3.0 + seed * 6.28);\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "gl_PointSize = t > 0.5 ? 40.0 * (2.0 - 2.0 * t) : 40.0;\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        if (dx == 0.0f && dy == 0.0f) {
            dy = 1.0f;
        }
        // particleCount petals from the end of the segment, each with a random tile.
        int count = Math.max(1, getMagicBean().getParticleCount());
        for (int i = 0; i < count; i++) {
            addMovingParticle(x2, y2, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), dx, dy, time,
                    random.nextInt(Math.max(1, getMagicBean().getRows())),
                    random.nextInt(Math.max(1, getMagicBean().getColumn())), i);
        }
    }
}
