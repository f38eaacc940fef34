/*
 * Stores one uniform write (location, a type code, and floats or an int) and replays it with the
 * matching glUniform call. GL applies it to whichever program is in use, so it must run after the
 * owning filter's glUseProgram, as onDraw orders it.
 */
package com.solmelin.lib.filter.gpu.father;

import android.opengl.GLES20;

/**
 * Sets one uniform of the program in use; queued by GPUImageFilter's setters and run before the
 * filter's next draw.
 */
final class UniformTask implements Runnable {
    /**
     * Type codes chosen by the setters; any other code matches no case and run does nothing.
     */
    static final int INT = 0;
    static final int FLOAT = 1;
    static final int VEC2 = 2;
    static final int VEC3 = 3;
    static final int VEC4 = 4;
    static final int ARRAY = 5;
    static final int MAT3 = 6;
    static final int MAT4 = 7;

    final int location;
    final int type;
    final float[] values;
    /**
     * Read only for INT; the float setters pass 0, and setInteger passes an empty values array.
     */
    final int intValue;

    UniformTask(int location, int type, float[] values, int intValue) {
        this.location = location;
        this.type = type;
        this.values = values;
        this.intValue = intValue;
    }

    @Override
    public final void run() {
        switch (type) {
            case INT:
                GLES20.glUniform1i(location, intValue);
                break;
            case FLOAT:
                GLES20.glUniform1f(location, values[0]);
                break;
            case VEC2:
                GLES20.glUniform2fv(location, 1, values, 0);
                break;
            case VEC3:
                GLES20.glUniform3fv(location, 1, values, 0);
                break;
            case VEC4:
                GLES20.glUniform4fv(location, 1, values, 0);
                break;
            case ARRAY:
                // The count is the array length, so a 5-float array fills five elements of a float
                // array uniform.
                GLES20.glUniform1fv(location, values.length, values, 0);
                break;
            case MAT3:
                GLES20.glUniformMatrix3fv(location, 1, false, values, 0);
                break;
            case MAT4:
                GLES20.glUniformMatrix4fv(location, 1, false, values, 0);
                break;
        }
    }
}
