package com.solmelin.lib.filter.gpu.effect;

/**
 * Embossing: a 3x3 kernel that lights edges from the top left and shades them from the bottom
 * right.
 */
public class EmbossFilter extends ConvolutionFilter3x3 {
    public EmbossFilter() {
        super();
        setConvolutionKernel(new float[] {
                -2.0f, -1.0f, 0.0f,
                -1.0f, 1.0f, 1.0f,
                0.0f, 1.0f, 2.0f
        });
    }
}
