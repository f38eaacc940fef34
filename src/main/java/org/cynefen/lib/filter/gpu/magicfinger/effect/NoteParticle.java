package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Music notes that float up and to the side from the stroke, swaying as they go.
 */
public final class NoteParticle extends ParticleEffect {

    private final Random random = new Random();

    public NoteParticle(Context context, MagicBean bean) {
        super(context, 200, bean);
    }

    /**
     * Up and to one side (the side of the particle's direction) at the bean speed with a sway; size 45 until the last third, then shrinking.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "vec2 p = position + vec2(sign(dir.x) * 0.3, 1.0) * length(speed.xy) * runTime + 0.5 * acc * runTime * runTime;\n" +
                "p.x += 0.03 * sin(runTime * 5.0 + seed * 6.28);\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "gl_PointSize = t > 0.66 ? 45.0 * (1.0 - t) * 3.0 : 45.0;\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // One note per segment, drifting left or right at random, with a random tile.
        addMovingParticle(x2, y2, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(),
                random.nextBoolean() ? 1.0f : -1.0f, 1.0f, time,
                random.nextInt(Math.max(1, getMagicBean().getRows())),
                random.nextInt(Math.max(1, getMagicBean().getColumn())), random.nextFloat());
    }
}
