package com.solmelin.lib.filter.gpu.effect;

import android.opengl.GLES20;

import com.solmelin.lib.filter.gpu.util.ShaderFilter;
import com.solmelin.lib.filter.gpu.util.ToneCurves;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Maps each channel through a 256-entry curve held in a 256x1 texture on unit 4. The curves come
 * from a Photoshop .acv file, from a .dat channel map, from control points or from tables; a new
 * filter maps everything to itself. setIntensity mixes the curved colour with the original.
 */
public class ToneCurveFilter extends ShaderFilter {
    /**
     * GLSL that declares the curve texture and applyCurve(rgb); subclasses that add a look of their
     * own put it before their main().
     */
    public static final String CURVE_FUNCTION = "" +
            "uniform sampler2D toneCurveTexture;\n" +
            "vec3 applyCurve(vec3 color)\n" +
            "{\n" +
            "    vec3 at = color * 0.99609375 + 0.001953125;\n" +
            "    return vec3(texture2D(toneCurveTexture, vec2(at.r, 0.5)).r,\n" +
            "                texture2D(toneCurveTexture, vec2(at.g, 0.5)).g,\n" +
            "                texture2D(toneCurveTexture, vec2(at.b, 0.5)).b);\n" +
            "}\n";

    public static final String CURVE_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float intensity;\n" +
            CURVE_FUNCTION +
            "void main()\n" +
            "{\n" +
            "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(mix(color.rgb, applyCurve(color.rgb), intensity), color.a);\n" +
            "}";

    /**
     * The shader of a look built on the curve: {@code look} is GLSL statements that work on
     * {@code vec3 c}, the curved colour (luminanceWeighting is declared for them); the result is
     * mixed with the original by intensity.
     */
    protected static String lookShader(String look) {
        return "" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform float intensity;\n" +
                "const vec3 luminanceWeighting = vec3(0.2125, 0.7154, 0.0721);\n" +
                CURVE_FUNCTION +
                "void main()\n" +
                "{\n" +
                "    vec4 color = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec3 c = applyCurve(color.rgb);\n" +
                look +
                "    gl_FragColor = vec4(mix(color.rgb, clamp(c, 0.0, 1.0), intensity), color.a);\n" +
                "}";
    }

    private static final int CURVE_TEXTURE_UNIT = 4;

    private int[][] tables = new int[][] {ToneCurves.identity(), ToneCurves.identity(), ToneCurves.identity()};
    private boolean tablesChanged = true;
    private int curveTexture = -1;

    public ToneCurveFilter() {
        this(CURVE_FRAGMENT_SHADER);
    }

    protected ToneCurveFilter(String fragmentShader) {
        super(fragmentShader);
        uniforms.setInt("toneCurveTexture", CURVE_TEXTURE_UNIT);
    }

    /** Reads the curves of a Photoshop .acv file; the stream is left open. */
    public void setFromCurveFileInputStream(InputStream input) throws IOException {
        setCurveTables(ToneCurves.channelTables(ToneCurves.readAcv(input)));
    }

    /** Reads a .dat channel map (red, green and blue tables of 256 bytes); the stream is left open. */
    public void setFromDatInputStream(InputStream input) throws IOException {
        setCurveTables(ToneCurves.readDat(input));
    }

    /**
     * Curves through control points {x0, y0, x1, y1, ...} of 0..255: the composite curve applies
     * after each channel's own; null leaves a curve straight.
     */
    public void setControlPoints(float[] composite, float[] red, float[] green, float[] blue) {
        float[] none = new float[0];
        setCurveTables(ToneCurves.channelTables(new float[][] {
                composite != null ? composite : none,
                red != null ? red : none,
                green != null ? green : none,
                blue != null ? blue : none}));
    }

    /** The red, green and blue tables, 256 values of 0..255 each. */
    public void setCurveTables(int[][] rgbTables) {
        synchronized (this) {
            tables = new int[][] {rgbTables[0].clone(), rgbTables[1].clone(), rgbTables[2].clone()};
            tablesChanged = true;
        }
    }

    public int[][] getCurveTables() {
        synchronized (this) {
            return new int[][] {tables[0].clone(), tables[1].clone(), tables[2].clone()};
        }
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        uploadCurveTexture();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + CURVE_TEXTURE_UNIT);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    /** Builds the 256x1 RGBA texture from the tables on the GL thread when they changed. */
    private void uploadCurveTexture() {
        byte[] texels = new byte[256 * 4];
        synchronized (this) {
            if (!tablesChanged) {
                return;
            }
            for (int i = 0; i < 256; i++) {
                texels[i * 4] = (byte) tables[0][i];
                texels[i * 4 + 1] = (byte) tables[1][i];
                texels[i * 4 + 2] = (byte) tables[2][i];
                texels[i * 4 + 3] = (byte) 255;
            }
            tablesChanged = false;
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + CURVE_TEXTURE_UNIT);
        if (curveTexture == -1) {
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            curveTexture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        ByteBuffer buffer = ByteBuffer.allocateDirect(texels.length).order(ByteOrder.nativeOrder());
        buffer.put(texels).position(0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, curveTexture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, 256, 1, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (curveTexture != -1) {
            GLES20.glDeleteTextures(1, new int[] {curveTexture}, 0);
            curveTexture = -1;
            synchronized (this) {
                tablesChanged = true;
            }
        }
    }
}
