/*
 * Builds a fixed, ordered list of twenty-eight filter effects when it is constructed and serves
 * them by index as a ResourceProvider. The list opens with one entry without a filter, followed by
 * twelve C entries, eight B entries and seven V entries, each pairing a GPU filter type with an
 * asset image path. createFilter gives every entry the same setup: kind FILTERED with an ASSERT
 * image, its short code as both file name and title, marked as loaded, and index -1.
 */
package org.cynefen.slideshow.filter.gallery;

import android.content.Context;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

public final class FilterResourceList implements ResourceProvider {


    
    private List<FilterEffect> filters = new ArrayList<FilterEffect>();
    
    private Context context;
    
    public FilterResourceList(Context context){
    	// Must be set before the entries are built, since createFilter passes this context to each
    	// one.
    	this.context = context;
    	
        // The first entry pairs an empty path with NOFILTER.
        filters.add(createFilter("ORI", "", GPUFilterType.NOFILTER));
        filters.add(createFilter("C1", "filter/Film/Agx100/map.png", GPUFilterType.LOFI));
        filters.add(createFilter("C2", "filter/Film/Kuc100.jpg", GPUFilterType.XPRO2));
        filters.add(createFilter("C3", "filter/Era/1977.jpg", GPUFilterType.Y1977));
        filters.add(createFilter("C4", "filter/Vintage/Weson.jpg", GPUFilterType.EARLYBIRD));
        filters.add(createFilter("C5", "filter/Vintage/Lethe.jpg", GPUFilterType.SUTRO));
        filters.add(createFilter("C6", "filter/Era/1970.jpg", GPUFilterType.Y1970));
        filters.add(createFilter("C7", "filter/Era/1974.jpg", GPUFilterType.Y1975));
        filters.add(createFilter("C8", "filter/Classic/Alone.jpg", GPUFilterType.KELVIN));
        filters.add(createFilter("C9", "filter/Classic/Passion.jpg", GPUFilterType.HEFE));
        filters.add(createFilter("C10", "filter/Classic/Vigour.jpg", GPUFilterType.TOASTER));
        filters.add(createFilter("C11", "filter/Classic/Drama.jpg", GPUFilterType.BRANNAN));
        filters.add(createFilter("C12", "filter/Classic/Pizazz.jpg", GPUFilterType.NASHVILLE));

        //black and white
        filters.add(createFilter("B1", "filter/BW/Kopan.jpg", GPUFilterType.CHARMES));
        filters.add(createFilter("B2", "filter/BW/BWRetro.jpg", GPUFilterType.GINGHAM));
        filters.add(createFilter("B3", "filter/BW/Selium.jpg", GPUFilterType.WILLOW));
        // B3 and B4 share the Selium image and differ only in filter type; Kopan.jpg likewise
        // backs B1, B6, B7 and B8.
        filters.add(createFilter("B4", "filter/BW/Selium.jpg", GPUFilterType.ASHBY));
        filters.add(createFilter("B5", "filter/BW/BWRetro.jpg", GPUFilterType.BWRetro));
        filters.add(createFilter("B6", "filter/BW/Kopan.jpg", GPUFilterType.CLARENDON));
        filters.add(createFilter("B7", "filter/BW/Kopan.jpg", GPUFilterType.INKWELL));
        filters.add(createFilter("B8", "filter/BW/Kopan.jpg", GPUFilterType.DOGPATCH));

        filters.add(createFilter("V1", "filter/Classic/Fade.jpg", GPUFilterType.VALENCIA));
        filters.add(createFilter("V2", "filter/Classic/Gloss.jpg", GPUFilterType.AMARO));
        filters.add(createFilter("V3", "filter/Classic/Pale.jpg", GPUFilterType.WALDEN));
        filters.add(createFilter("V4", "filter/Classic/Icy.jpg", GPUFilterType.HUDSON));
        filters.add(createFilter("V5", "filter/Classic/Versa.jpg", GPUFilterType.MAYFAIR));
        filters.add(createFilter("V6", "filter/Classic/Listless.jpg", GPUFilterType.RISE));
        filters.add(createFilter("V7", "filter/Classic/Mild.jpg", GPUFilterType.SIERRA));
    }
    
    
    private FilterEffect createFilter(String fileName, String path, GPUFilterType filterType)
    {
    	FilterEffect filter = new FilterEffect();
    	filter.setContext(context);
    	filter.setFileName(fileName);
    	filter.setFilterType(filterType);
    	filter.setPath(path);
    	filter.setKind(ResourceType.FILTERED);
    	filter.setImageType(ResourceType.ASSERT);
    	// The title equals the file name, so an adapter that shows getTitle labels the rows "C1",
    	// "B3" and so on.
    	filter.setTitle(fileName);
    	filter.setLoaded();
    	filter.setIndex(-1);
    	
    	return filter;
    }

    @Override
    public Resource getResource(int index)
    {
    	// An index outside 0 to getCount() - 1 throws IndexOutOfBoundsException.
    	return filters.get(index);
    }


    /**
     * 获取特效个数
     */
    @Override
    public int getCount()
    {
        return filters.size();
    }


}
