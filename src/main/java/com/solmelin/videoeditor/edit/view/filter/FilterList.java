/*
 * Builds the fixed catalogue of filter effects offered by the panel and serves them by index
 * through ResourceProvider. The constructor creates every entry in display order, so an index from
 * the strip maps to the same effect here and in the adapter's array. Each entry pairs a display
 * name with an asset image path and a GPU filter type; the first uses an empty path with NOFILTER.
 * Entries are only added in the constructor, so getCount stays constant for an instance.
 */
package com.solmelin.videoeditor.edit.view.filter;

import android.content.Context;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.resource.provider.ResourceProvider;

import java.util.ArrayList;
import java.util.List;

// built-in filter resources from assets
public final class FilterList implements ResourceProvider {
  /**
   * Position in this list is the index used by the adapter and by ItemClickListener.
   */
  private List<FilterEffect> filters;
  private Context context;

  public FilterList(Context context) {
    this.filters = new ArrayList<FilterEffect>();

    this.context = context;

    // The order of these calls is the order shown in the strip; inserting an entry shifts the
    // index of every entry after it.
    this.filters.add(createFilter("ORI", "", GPUFilterType.NOFILTER));
    this.filters.add(createFilter("C1", "filter/Film/Agx100/map.png", GPUFilterType.LOFI));
    this.filters.add(createFilter("C2", "filter/Film/Kuc100.jpg", GPUFilterType.XPRO2));
    this.filters.add(createFilter("C3", "filter/Era/1977.jpg", GPUFilterType.Y1977));
    this.filters.add(createFilter("C4", "filter/Vintage/Weson.jpg", GPUFilterType.EARLYBIRD));
    this.filters.add(createFilter("C5", "filter/Vintage/Lethe.jpg", GPUFilterType.SUTRO));
    this.filters.add(createFilter("C6", "filter/Era/1970.jpg", GPUFilterType.Y1970));
    this.filters.add(createFilter("C7", "filter/Era/1974.jpg", GPUFilterType.Y1975));
    this.filters.add(createFilter("C8", "filter/Classic/Alone.jpg", GPUFilterType.KELVIN));
    this.filters.add(createFilter("C9", "filter/Classic/Passion.jpg", GPUFilterType.HEFE));
    this.filters.add(createFilter("C10", "filter/Classic/Vigour.jpg", GPUFilterType.TOASTER));
    this.filters.add(createFilter("C11", "filter/Classic/Drama.jpg", GPUFilterType.BRANNAN));
    this.filters.add(createFilter("C12", "filter/Classic/Pizazz.jpg", GPUFilterType.NASHVILLE));

    this.filters.add(createFilter("B1", "filter/BW/Kopan.jpg", GPUFilterType.CHARMES));
    this.filters.add(createFilter("B2", "filter/BW/BWRetro.jpg", GPUFilterType.GINGHAM));
    this.filters.add(createFilter("B3", "filter/BW/Selium.jpg", GPUFilterType.WILLOW));
    this.filters.add(createFilter("B4", "filter/BW/Selium.jpg", GPUFilterType.ASHBY));
    this.filters.add(createFilter("B5", "filter/BW/BWRetro.jpg", GPUFilterType.BWRetro));
    this.filters.add(createFilter("B6", "filter/BW/Kopan.jpg", GPUFilterType.CLARENDON));
    this.filters.add(createFilter("B7", "filter/BW/Kopan.jpg", GPUFilterType.INKWELL));
    this.filters.add(createFilter("B8", "filter/BW/Kopan.jpg", GPUFilterType.DOGPATCH));

    this.filters.add(createFilter("V1", "filter/Classic/Fade.jpg", GPUFilterType.VALENCIA));
    this.filters.add(createFilter("V2", "filter/Classic/Gloss.jpg", GPUFilterType.AMARO));
    this.filters.add(createFilter("V3", "filter/Classic/Pale.jpg", GPUFilterType.WALDEN));
    this.filters.add(createFilter("V4", "filter/Classic/Icy.jpg", GPUFilterType.HUDSON));
    this.filters.add(createFilter("V5", "filter/Classic/Versa.jpg", GPUFilterType.MAYFAIR));
    this.filters.add(createFilter("V6", "filter/Classic/Listless.jpg", GPUFilterType.RISE));
    this.filters.add(createFilter("V7", "filter/Classic/Mild.jpg", GPUFilterType.SIERRA));
  }

  /**
   * The display name serves as both file name and title, and the path is the asset image. The icon
   * type is FILTERED, the image type ASSERT, the effect is marked loaded at creation and its index
   * is set to -1.
   */
  private FilterEffect createFilter(String name, String file, GPUFilterType type) {
    FilterEffect effect = new FilterEffect();
    effect.setContext(context);
    effect.setFileName(name);
    effect.setFilterType(type);
    effect.setPath(file);
    effect.setIconType(ResourceType.FILTERED);
    effect.setImageType(ResourceType.ASSERT);
    effect.setTitle(name);
    effect.setLoaded();
    effect.setIndex(-1);

    return effect;
  }

  @Override
  public int getCount() {
    return filters.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to getCount() - 1.
   */
  @Override
  public Resource getResource(int index) {
    return filters.get(index);
  }
}
