package org.cynefen.lib.filter.gpu.magicfinger.effect;

import android.content.Context;

import java.util.Random;

import org.cynefen.lib.filter.gpu.magicfinger.model.MagicBean;
import org.cynefen.lib.filter.gpu.magicfinger.utils.GeometryUtils;

/**
 * Kisses stamped along the stroke: each pops up in the first fifth of its life, then stays and fades.
 */
public final class LipsParticle extends ParticleEffect {

    private final Random random = new Random();

    public LipsParticle(Context context, MagicBean bean) {
        super(context, 100, bean);
    }

    /**
     * In place; size grows to 60 in the first fifth of the life, then holds until the end.
     */
    @Override
    protected final int createProgram() {
        return createSpriteProgram("" +
                "gl_Position = vec4(position, 0.0, 1.0);\n" +
                "gl_PointSize = t >= 1.0 ? 0.0 : 60.0 * min(t * 5.0, 1.0);\n");
    }

    @Override
    public final void emitParticles(float x1, float y1, float x2, float y2, float time) {
        // A stroke's first, zero-length segment always stamps; later ones stamp only 0.1 or more
        // away from the last stamp, so kisses don't pile up.
        if ((x1 == x2 && y1 == y2) || GeometryUtils.squaredDistance(lastX, lastY, x2, y2) >= 0.01f) {
            addParticle(x2, y2, time, random.nextFloat());
            lastX = x2;
            lastY = y2;
        }
    }

    private float lastX;
    private float lastY;
}
