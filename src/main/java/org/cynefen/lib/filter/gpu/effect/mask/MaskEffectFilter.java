package org.cynefen.lib.filter.gpu.effect.mask;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.solmelin.lib.filter.gpu.util.ShaderBitmapFilter;

/**
 * Shows the frame through a shape, the drawable's alpha, that keeps moving over it: filter type 0
 * grows the shape from the centre, 1 moves it down, 2 up, 3 from left to right; each run takes two
 * seconds and starts again. Outside the shape the frame is black.
 */
public class MaskEffectFilter extends ShaderBitmapFilter {
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float progress;\n" +
            "uniform float effectType;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 frame = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    highp vec2 centre = vec2(0.5);\n" +
            "    highp float size = 0.6;\n" +
            "    if (effectType < 0.5) {\n" +
            "        size = 2.2 * progress;\n" +
            "    } else if (effectType < 1.5) {\n" +
            "        centre = vec2(0.5, -0.3 + 1.6 * progress);\n" +
            "    } else if (effectType < 2.5) {\n" +
            "        centre = vec2(0.5, 1.3 - 1.6 * progress);\n" +
            "    } else {\n" +
            "        centre = vec2(-0.3 + 1.6 * progress, 0.5);\n" +
            "    }\n" +
            "    highp vec2 at = (textureCoordinate - centre) / max(size, 0.001) + vec2(0.5);\n" +
            "    float shape = 0.0;\n" +
            "    if (at.x >= 0.0 && at.x <= 1.0 && at.y >= 0.0 && at.y <= 1.0) {\n" +
            "        shape = texture2D(inputImageTexture2, at).a;\n" +
            "    }\n" +
            "    gl_FragColor = vec4(frame.rgb * shape, frame.a);\n" +
            "}";

    private static final long PERIOD_MS = 2000;

    private long startTime = -1;

    public MaskEffectFilter(Context context, int filterType, int drawableResId) {
        super(FRAGMENT_SHADER);
        uniforms.setFloat("effectType", filterType);
        setBitmap(BitmapFactory.decodeResource(context.getResources(), drawableResId));
    }

    @Override
    protected void onDrawArraysPre() {
        long now = System.currentTimeMillis();
        if (startTime < 0) {
            startTime = now;
        }
        uniforms.setFloat("progress", (float) ((now - startTime) % PERIOD_MS) / PERIOD_MS);
        super.onDrawArraysPre();
    }
}
