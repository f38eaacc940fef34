package org.cynefen.lib.filter.gpu.transition;

import com.solmelin.lib.filter.gpu.father.BitmapFilter;

/**
 * A two-input filter given by its fragment shader alone: the frame comes in as inputImageTexture
 * at textureCoordinate, the filter's bitmap as inputImageTexture2 at textureCoordinate2.
 */
public class GlShaderFilter extends BitmapFilter {

    public GlShaderFilter(String fragmentShader) {
        super(VERTEX_SHADER, fragmentShader);
    }
}
