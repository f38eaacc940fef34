package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;

/**
 * Hearts stamped where the finger passes: they stay in place and beat until they fade.
 */
public final class HeartParticle extends ParticleEffect {

    private final Random random = new Random();

    public HeartParticle(Context context, MagicBean bean) {
        super(context, 150, bean);
    }

    /**
     * In place, beating between 25 and 55 twice a second, gone at the end of the life.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "gl_Position = vec4(position, 0.0, 1.0);\n" +
                "gl_PointSize = t >= 1.0 ? 0.0 : 40.0 + 15.0 * sin(runTime * 12.56 + seed * 6.28);\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // One heart at the end of each segment, with a random tile of the sheet.
        addTileParticle(x2, y2, time, random.nextInt(Math.max(1, getMagicBean().getRows())),
                random.nextInt(Math.max(1, getMagicBean().getColumn())));
    }
}
