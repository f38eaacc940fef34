package com.solmelin.lib.filter.gpu.util;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

/**
 * A one-input filter given by its fragment shader. Its uniforms are kept by name in
 * {@link #uniforms} and sent just before each draw; texelWidth and texelHeight follow the output
 * size for shaders that sample neighbours. A uniform named intensity is the base class's.
 */
public abstract class ShaderFilter extends GPUImageFilter {

    protected final ShaderUniforms uniforms = new ShaderUniforms();

    protected ShaderFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        uniforms.setOutputSize(width, height);
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        uniforms.apply(program);
    }
}
