package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Bubbles blown along the finger: they rise, wobble from side to side, grow and pop at the end of their life.
 */
public final class BubbleParticle extends ParticleEffect {

    private final Random random = new Random();

    public BubbleParticle(Context context, MagicBean bean) {
        super(context, 200, bean);
    }

    /**
     * Rise at the bean speed plus its acceleration, a wobble of 0.03 and a size from 20 to 60 that drops to 0 at the end.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "vec2 p = position + vec2(0.0, length(speed.xy) * runTime) + 0.5 * acc * runTime * runTime;\n" +
                "p.x += 0.03 * sin(runTime * 4.0 + seed * 6.28);\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "gl_PointSize = t >= 1.0 ? 0.0 : 20.0 + 40.0 * t;\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // particleCount bubbles at random points of the segment, each with a random tile.
        int count = Math.max(1, getMagicBean().getParticleCount());
        for (int i = 0; i < count; i++) {
            float f = random.nextFloat();
            float x = x1 + (x2 - x1) * f;
            float y = y1 + (y2 - y1) * f;
            addMovingParticle(x, y, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), 0.0f, 1.0f, time,
                    random.nextInt(Math.max(1, getMagicBean().getRows())),
                    random.nextInt(Math.max(1, getMagicBean().getColumn())), i);
        }
    }
}
