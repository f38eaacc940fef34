/*
 * Plain mutable holder for one theme's title, id, list position, kind, keyframe effects,
 * transition layers and GPU filter; position starts at -1.
 */
package org.cynefen.slideshow.theme;

import com.solmelin.lib.filter.gpu.father.GPUImageFilter;

import java.util.List;

public final class ThemeConfig {
    public String title = null;
    public int id = 0;
    public int position = -1;
    public int kind = 0;

    public List<Keyframe> effects = null;
    public List<Layer> transitions = null;
    public GPUImageFilter filter = null;


    public ThemeConfig() {
        super();
    }


}
