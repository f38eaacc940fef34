package com.solmelin.lib.filter.gpu.util;

import com.solmelin.lib.filter.gpu.father.BitmapFilter;

/**
 * A two-input filter given by its fragment shader: the frame in inputImageTexture at
 * textureCoordinate and the filter's bitmap (blend image, lookup table or map) in
 * inputImageTexture2 at textureCoordinate2. Uniforms work as in {@link ShaderFilter}.
 */
public abstract class ShaderBitmapFilter extends BitmapFilter {

    protected final ShaderUniforms uniforms = new ShaderUniforms();

    protected ShaderBitmapFilter(String fragmentShader) {
        super(VERTEX_SHADER, fragmentShader);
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
