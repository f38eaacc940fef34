/*
 * Base for the sticker categories: a subclass's load fills the shared list through createResource,
 * and the ResourceProvider methods then read from it by position. setContext has to come first,
 * because createResource copies the current context into each resource. Before load the list is
 * empty and getCount is 0.
 */
package com.solmelin.lib.sticker.data.source;

import android.content.Context;

import com.solmelin.lib.resource.MaterialResource;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public abstract class StickerSource implements ResourceProvider {
    List<MaterialResource> items = new ArrayList<MaterialResource>();
    Context context;

    @Override
    public final Resource getResource(int position) {
        // Returns the same object as getMaterialResource, typed as the wider Resource.
        return this.getMaterialResource(position);
    }

    /**
     * setting context
     */
    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public final MaterialResource getMaterialResource(int position) {
        // Out-of-range positions throw IndexOutOfBoundsException from the list.
        return items.get(position);
    }

    /**
     * loading the stickers of the category
     */
    public abstract void load();

    /**
     * creating an asset resource with its name, icon path and image path
     */
    protected final MaterialResource createResource(String name, String path, String url) {

        MaterialResource resource = new MaterialResource();
        resource.setContext(this.context);
        resource.setFileName(name);
        resource.setPath(path);
        resource.setKind(ResourceType.ASSERT);
        resource.setUrl(url);
        resource.setType(ResourceType.ASSERT);

        return resource;
    }
}
