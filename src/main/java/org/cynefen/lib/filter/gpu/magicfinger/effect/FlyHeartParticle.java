package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Hearts that fly off along the stroke, swaying, then bend away with the acceleration.
 */
public final class FlyHeartParticle extends ParticleEffect {

    private final Random random = new Random();

    public FlyHeartParticle(Context context, MagicBean bean) {
        super(context, 200, bean);
    }

    /**
     * Along the stroke at the bean speed, bent by the acceleration, swaying across the path; size 50 falling to 0 in the last half.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "vec2 side = vec2(-dir.y, dir.x);\n" +
                "vec2 p = position + dir * length(speed.xy) * runTime + 0.5 * acc * runTime * runTime;\n" +
                "p += side * 0.04 * sin(runTime * 6.0 + seed * 6.28);\n" +
                "gl_Position = vec4(p, 0.0, 1.0);\n" +
                "gl_PointSize = t > 0.5 ? 50.0 * (2.0 - 2.0 * t) : 50.0;\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // A stationary touch sends the hearts upward; a move sends them along the stroke.
        float dx = x2 - x1;
        float dy = y2 - y1;
        if (dx == 0.0f && dy == 0.0f) {
            dy = 1.0f;
        }
        int count = Math.max(1, getMagicBean().getParticleCount());
        for (int i = 0; i < count; i++) {
            addMovingParticle(x2, y2, getMagicBean().getSpeedX(), getMagicBean().getSpeedY(), dx, dy, time,
                    0, random.nextInt(Math.max(1, getMagicBean().getColumn())), i);
        }
    }
}
