package com.solmelin.lib.filter.gpu.util;

import android.opengl.GLES20;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The uniform values of one shader filter, kept by name so that they can be set before the
 * program exists and are sent to it before every draw. A name the shader does not declare has
 * location -1 and is skipped.
 */
public final class ShaderUniforms {
    private static final int FLOAT = 1;
    private static final int VEC2 = 2;
    private static final int VEC3 = 3;
    private static final int VEC4 = 4;
    private static final int MAT3 = 9;
    private static final int INT = 11;

    private final Map<String, float[]> values = new LinkedHashMap<String, float[]>();
    private final Map<String, Integer> kinds = new LinkedHashMap<String, Integer>();

    public void setFloat(String name, float value) {
        put(name, FLOAT, new float[] {value});
    }

    public void setInt(String name, int value) {
        put(name, INT, new float[] {value});
    }

    public void setVec2(String name, float x, float y) {
        put(name, VEC2, new float[] {x, y});
    }

    public void setVec3(String name, float x, float y, float z) {
        put(name, VEC3, new float[] {x, y, z});
    }

    public void setVec4(String name, float x, float y, float z, float w) {
        put(name, VEC4, new float[] {x, y, z, w});
    }

    /** A 3x3 matrix in column order, nine values. */
    public void setMatrix3(String name, float[] matrix) {
        put(name, MAT3, matrix.clone());
    }

    private void put(String name, int kind, float[] value) {
        synchronized (values) {
            values.put(name, value);
            kinds.put(name, kind);
        }
    }

    /** Sends every value to the program, which must be in use on the calling GL thread. */
    public void apply(int program) {
        synchronized (values) {
            for (Map.Entry<String, float[]> entry : values.entrySet()) {
                int location = GLES20.glGetUniformLocation(program, entry.getKey());
                if (location < 0) {
                    continue;
                }
                float[] v = entry.getValue();
                switch (kinds.get(entry.getKey())) {
                    case FLOAT:
                        GLES20.glUniform1f(location, v[0]);
                        break;
                    case INT:
                        GLES20.glUniform1i(location, (int) v[0]);
                        break;
                    case VEC2:
                        GLES20.glUniform2fv(location, 1, v, 0);
                        break;
                    case VEC3:
                        GLES20.glUniform3fv(location, 1, v, 0);
                        break;
                    case VEC4:
                        GLES20.glUniform4fv(location, 1, v, 0);
                        break;
                    default:
                        GLES20.glUniformMatrix3fv(location, 1, false, v, 0);
                        break;
                }
            }
        }
    }

    /** texelWidth, texelHeight and aspectRatio for an output of this size. */
    public void setOutputSize(int width, int height) {
        setFloat("texelWidth", width > 0 ? 1.0f / width : 0.0f);
        setFloat("texelHeight", height > 0 ? 1.0f / height : 0.0f);
        setFloat("aspectRatio", width > 0 ? (float) height / width : 1.0f);
    }
}
