package com.solmelin.lib.filter.gpu.base;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

/**
 * The plain filter: draws its input unchanged.
 */
public class GlFilterBase extends GPUImageFilter {

    public GlFilterBase() {
        super();
    }
}
