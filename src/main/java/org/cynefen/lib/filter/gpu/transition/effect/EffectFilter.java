/*
 * Overlays twelve moving copies of a sprite bitmap on the frame, all in one fragment shader pass.
 * Every sprite gets two fixed pseudo-random values from its index, so the layout comes out the
 * same each run. Its phase is the wall-clock time since the first draw, wrapped to 0..1, and the
 * effect index decides how that phase becomes a position and a size. Each drawn frame updates the
 * time uniform before the draw.
 */
package org.cynefen.lib.filter.gpu.transition.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Animated decoration over the frame: twelve copies of the drawable (petals, circles, hearts,
 * stars...) move over it by the effect index: 0 fall, 1 rise, 2 fly up to the right, 3 drift to
 * the left, 4 twinkle in place, 5 spiral out, 6 grow from the centre, 7 sway across. The drawable
 * is drawn with its alpha; release() frees it.
 */
public class EffectFilter extends ShaderBitmapFilter {
    /**
     * random is a sine hash, so index + 1 and index + 31 give each sprite two stable values a and
     * b in 0..1. Phase cycles at 0.12 to 0.22 turns per second, offset by a. Size runs from 0.05
     * to 0.11 of the frame. For falling and rising, phase * 1.2 - 0.1 runs from -0.1 to 1.1, so
     * sprites enter and leave past the edges. The effect branches split at .5 thresholds: any
     * index of 7 or more sways, and a negative one falls. Later sprites are blended over earlier
     * ones by the sprite's alpha.
     */
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform highp float time;\n" +
            "uniform float effect;\n" +
            "float random(float seed)\n" +
            "{\n" +
            "    return fract(sin(seed * 12.9898) * 43758.5453);\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    for (int i = 0; i < 12; i++) {\n" +
            "        float index = float(i);\n" +
            "        float a = random(index + 1.0);\n" +
            "        float b = random(index + 31.0);\n" +
            "        float phase = fract(time * (0.12 + 0.1 * b) + a);\n" +
            "        highp vec2 position = vec2(a, phase);\n" +
            "        float size = 0.05 + 0.06 * b;\n" +
            "        if (effect < 0.5) {\n" +
            "            position = vec2(a + 0.04 * sin(time + index), phase * 1.2 - 0.1);\n" +
            "        } else if (effect < 1.5) {\n" +
            "            position = vec2(a + 0.04 * sin(time + index), 1.1 - phase * 1.2);\n" +
            "        } else if (effect < 2.5) {\n" +
            "            position = vec2(fract(a + phase * 0.5), 1.1 - phase * 1.2);\n" +
            "        } else if (effect < 3.5) {\n" +
            "            position = vec2(1.1 - phase * 1.2, b);\n" +
            "        } else if (effect < 4.5) {\n" +
            "            position = vec2(a, b);\n" +
            "            size *= 0.6 + 0.4 * sin(time * 3.0 + index * 2.0);\n" +
            "        } else if (effect < 5.5) {\n" +
            "            float angle = phase * 6.2832 + index;\n" +
            "            position = vec2(0.5) + vec2(cos(angle), sin(angle)) * phase * 0.6;\n" +
            "        } else if (effect < 6.5) {\n" +
            "            position = vec2(0.5) + (vec2(a, b) - vec2(0.5)) * phase * 1.5;\n" +
            "            size *= phase * 2.0;\n" +
            "        } else {\n" +
            "            position = vec2(a + 0.15 * sin(time * 0.8 + index), b);\n" +
            "        }\n" +
            "        highp vec2 at = (textureCoordinate - position) / max(size, 0.001) + vec2(0.5);\n" +
            "        if (at.x >= 0.0 && at.x <= 1.0 && at.y >= 0.0 && at.y <= 1.0) {\n" +
            "            vec4 sprite = texture2D(inputImageTexture2, at);\n" +
            "            color.rgb = mix(color.rgb, sprite.rgb, sprite.a);\n" +
            "        }\n" +
            "    }\n" +
            "    gl_FragColor = color;\n" +
            "}";

    /**
     * -1 means the clock has not started, so time is 0 on the first frame drawn, not at
     * construction.
     */
    private long startTime = -1;

    public EffectFilter(Context context, int effectIndex, int drawableResId) {
        super(FRAGMENT_SHADER);
        // Kept as a float uniform; the shader's .5 thresholds map each whole number to exactly one
        // branch.
        uniforms.setFloat("effect", effectIndex);
        setBitmap(BitmapFactory.decodeResource(context.getResources(), drawableResId));
    }

    @Override
    protected void onDrawArraysPre() {
        // The animation follows wall-clock time, not a playback position, so it runs at real speed
        // whatever frames are drawn.
        long now = System.currentTimeMillis();
        if (startTime < 0) {
            startTime = now;
        }
        // Seconds, for example 2500 ms after the first draw gives 2.5.
        uniforms.setFloat("time", (now - startTime) / 1000.0f);
        super.onDrawArraysPre();
    }

    /** Recycles the drawable's bitmap; the texture made from it stays until destroy(). */
    public void release() {
        // Only the Java bitmap is recycled; a null or already recycled one is left alone.
        Bitmap bitmap = getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
