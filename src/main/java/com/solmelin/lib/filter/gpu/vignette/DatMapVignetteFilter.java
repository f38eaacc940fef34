package com.solmelin.lib.filter.gpu.vignette;

import android.graphics.PointF;

import com.solmelin.lib.filter.gpu.effect.ToneCurveFilter;

import java.io.IOException;
import java.io.InputStream;

/**
 * A channel map applied by region. The map is read from the stream given to setInputStream once
 * setFileType says its format: "dat" for a .dat channel map, "acv" for a Photoshop curve. Normally
 * the map takes over from the centre outward (the edges, from start to 0.75); in path mode it is
 * the other way round, the map at the centre fading out toward the edges.
 */
public class DatMapVignetteFilter extends ToneCurveFilter {
    private static final String FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            "uniform float pathMode;\n" +
            CURVE_FUNCTION +
            VignetteShader.WEIGHT_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    float weight = mix(vignetteWeight(), 1.0 - vignetteWeight(), pathMode);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, applyCurve(color.rgb), weight * intensity), color.a);\n" +
            "}";

    private InputStream input;

    public DatMapVignetteFilter(PointF center, float start) {
        super(FRAGMENT_SHADER);
        VignetteShader.setRegion(uniforms, center, start, VignetteShader.DEFAULT_END);
        setPathMode(false);
    }

    /** Kept until setFileType reads it. */
    public void setInputStream(InputStream input) {
        this.input = input;
    }

    /** Reads and closes the stream given to setInputStream as "dat" or "acv". */
    public void setFileType(String fileType) {
        if (input == null) {
            return;
        }
        try {
            if ("acv".equals(fileType)) {
                setFromCurveFileInputStream(input);
            } else {
                setFromDatInputStream(input);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                input.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            input = null;
        }
    }

    public void setPathMode(boolean pathMode) {
        uniforms.setFloat("pathMode", pathMode ? 1.0f : 0.0f);
    }
}
