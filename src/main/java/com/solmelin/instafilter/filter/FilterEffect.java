package com.solmelin.instafilter.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.solmelin.instafilter.FilterBitmapUtil;
import com.solmelin.lib.filter.gpu.GPUFilterType;
import com.solmelin.lib.resource.BitmapCallback;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;

import java.io.IOException;
import java.io.InputStream;

/**
 * One entry of a filter list: a GPUFilterType with its name and the picture its thumbnail is made
 * from. The thumbnail is the source bitmap when one is set, else the asset at the path (image
 * type ASSERT); an entry whose icon or kind is FILTERED shows that picture run through its filter.
 */
public class FilterEffect extends Resource {

	private GPUFilterType filterType = GPUFilterType.NOFILTER;
	private ResourceType iconType;
	private ResourceType imageType;
	private String iconPath;
	private String name;
	private Bitmap sourceBitmap;

	public final GPUFilterType getFilterType() {
		return filterType;
	}

	public final void setFilterType(GPUFilterType filterType) {
		this.filterType = filterType;
	}

	public final void setIconType(ResourceType iconType) {
		this.iconType = iconType;
	}

	public final void setImageType(ResourceType imageType) {
		this.imageType = imageType;
	}

	public final void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public final void setName(String name) {
		this.name = name;
	}

	/**
	 * The picture the thumbnail is made from; it stays the caller's, who may share it between
	 * entries.
	 */
	public final void setSourceBitmap(Bitmap sourceBitmap) {
		this.sourceBitmap = sourceBitmap;
	}

	/**
	 * Makes the thumbnail and hands it to the listener: at once when it needs no filtering,
	 * else when the filter run has finished, on the calling thread's Looper.
	 */
	@Override
	public void setListener(BitmapCallback listener) {
		Bitmap source = sourceBitmap;
		if (source == null || source.isRecycled()) {
			source = loadImage();
		}
		if (source == null) {
			listener.onBitmapLoaded(null);
			return;
		}
		boolean filtered = iconType == ResourceType.FILTERED || getKind() == ResourceType.FILTERED;
		if (!filtered || filterType == GPUFilterType.NOFILTER || context == null) {
			listener.onBitmapLoaded(source);
			return;
		}
		FilterBitmapUtil.applyFilterAsync(context, source, filterType, new ThumbnailDelivery(listener));
	}

	/** The asset at the path when the image is an asset; null otherwise. */
	private Bitmap loadImage() {
		String path = getPath();
		if (imageType != ResourceType.ASSERT || path == null || path.length() == 0 || context == null) {
			return null;
		}
		InputStream input = null;
		try {
			input = context.getAssets().open(path);
			return BitmapFactory.decodeStream(input);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			if (input != null) {
				try {
					input.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
}
