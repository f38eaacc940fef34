/*
 * Horizontal strip of image filters, each previewed on one shared sample bitmap. The constructor
 * inflates the layout and calls setupFilters. setupFilters takes every resource from a
 * FilterResourceList, points each filter at the same sample bitmap, and binds them through a
 * FilterAdapter to the horizontal list. Item taps go to FilterBarItemClickListener, which reads
 * the package-private filterProvider, filterAdapter and listener fields directly.
 */
package org.cynefen.videoeffect.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.solmelin.instafilter.filter.FilterEffect;
import com.solmelin.lib.bitmap.BitmapLoader;
import com.solmelin.lib.resource.widget.LHHWBHorizontalListView;

import org.cynefen.musicvideo.slideshowtemp.R;
import org.cynefen.slideshow.filter.gallery.FilterAdapter;
import org.cynefen.slideshow.filter.gallery.FilterResourceList;

public class FilterBar extends LinearLayout {

	/*UI*/
	private LHHWBHorizontalListView listView;
	/*FilterProvider*/
	FilterResourceList filterProvider;
	/*Filter*/
	protected FilterAdapter filterAdapter;
	/*Listener*/
	ControlListener listener;
	/*SampleBitmap*/
	private Bitmap sampleBitmap = null;

	public FilterBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater li = (LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		li.inflate(R.layout.video_effect_view, this, true);
		setupFilters();
	}

	private void setupFilters() {
		this.listView = (LHHWBHorizontalListView) findViewById(R.id.hrzFilter);
		filterProvider = new FilterResourceList(getContext());
		listView.setOnItemClickListener(new FilterBarItemClickListener(this));
		int amount = filterProvider.getCount();
		// One slot per provider resource, so position i in the list maps to
		// filterProvider.getResource(i).
		FilterEffect[] filters = new FilterEffect[amount];
		// The sample is loaded from filter/mm.jpg only when it is absent or recycled, so every
		// filter below gets the same bitmap instance.
		if (sampleBitmap == null || sampleBitmap.isRecycled()) {
			sampleBitmap = BitmapLoader.load(getResources(), "filter/mm.jpg");
		}
		FilterEffect filterEffect;
		for (int i = 0; i < amount; i++) {
			filterEffect = (FilterEffect) filterProvider.getResource(i);
			filterEffect.setSourceBitmap(sampleBitmap);
			filters[i] = filterEffect;
		}
		filterAdapter = new FilterAdapter(getContext(), filters);
		this.listView.bindAdapter(this.filterAdapter);
	}
}
