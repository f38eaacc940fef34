package com.solmelin.videoeditor.theme.util;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.resource.ResourceType;

/**
 * Makes the filter entry a theme names by its effect name, which is the name of a GPUFilterType
 * in any case ("amaro", "Y1977", "lomo1"...).
 */
public final class InstaFilterFactory {

    /** A FilterEffect of the named type, or null for a name that is no filter type. */
    public Object create(String name) {
        if (name == null) {
            return null;
        }
        for (GPUFilterType type : GPUFilterType.values()) {
            if (type.name().equalsIgnoreCase(name.trim())) {
                FilterEffect effect = new FilterEffect();
                effect.setName(type.name());
                effect.setTitle(name);
                effect.setFilterType(type);
                effect.setKind(ResourceType.FILTERED);
                effect.setLoaded();
                return effect;
            }
        }
        return null;
    }
}
