package com.solmelin.lib.filter.gpu.effect;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

/**
 * The identity filter: draws the frame unchanged.
 */
public class NoFilter extends GPUImageFilter {
    public NoFilter() {
        super();
    }
}
