package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Little hearts bursting out in a ring from each point of the stroke.
 */
public final class LoveParticle extends ParticleEffect {

    private final Random random = new Random();

    public LoveParticle(Context context, MagicBean bean) {
        super(context, 250, bean);
    }

    /**
     * Outward from the point along each particle's own direction, slowing with the life; size 40 falling to 0.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "vec2 p = position + dir * length(speed.xy) * runTime * (1.0 - 0.5 * t) + 0.5 * acc * runTime * runTime;\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "gl_PointSize = 40.0 * (1.0 - t);\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // particleCount hearts spread evenly round a circle from the end of the segment.
        int count = Math.max(1, getMagicBean().getParticleCount());
        double start = random.nextDouble() * Math.PI * 2.0;
        for (int i = 0; i < count; i++) {
            double angle = start + Math.PI * 2.0 * i / count;
            addMovingParticle(x2, y2, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(),
                    (float) Math.cos(angle), (float) Math.sin(angle), time,
                    random.nextInt(Math.max(1, getMagicBean().getRows())),
                    random.nextInt(Math.max(1, getMagicBean().getColumn())), i);
        }
    }
}
