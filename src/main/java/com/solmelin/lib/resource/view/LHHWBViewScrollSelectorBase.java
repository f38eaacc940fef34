/*
 * Base selector view that reacts to item clicks from an adapter view backed by a ResourceProvider.
 * Clicking an online material not yet on disk marks the item in the adapter, fetches text from a
 * URL built from the UrlProvider, and hands it to OnlineResourceCallback. provider and adapter
 * must be set before any click; urlProvider may be null.
 */
package com.solmelin.lib.resource.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.solmelin.lib.resource.MaterialResource;
import com.solmelin.lib.resource.Resource;
import com.solmelin.lib.resource.ResourceType;
import com.solmelin.lib.resource.provider.ResourceProvider;
import com.solmelin.lib.resource.widget.ResourceItemAdapter;

public class LHHWBViewScrollSelectorBase extends FrameLayout implements
		AdapterView.OnItemClickListener {

	protected ResourceProvider provider;
	protected UrlProvider urlProvider;
	protected ResourceItemAdapter adapter;

	public LHHWBViewScrollSelectorBase(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		Resource resource = provider.getResource(position);
		 String url = null;
		 if (this.urlProvider != null) {
		 // Example: a base of list?k=1 and a file name of a.png give list?k=1&name=a.png.
		 url = this.urlProvider.getUrl() + "&name=" + resource.getFileName();
		 }
		if (resource instanceof MaterialResource) {
			MaterialResource material = (MaterialResource) resource;
			if (material.getType() == ResourceType.ONLINE) {
				if (!material.isAvailable(getContext())) {
					// The item is marked before the fetch starts; OnlineResourceCallback and
					// ResourceLoadCallback later act on the same position.
					adapter.markItemReady(position);
					OnlineResourceCallback callback = new OnlineResourceCallback(
							this, material, position, position);
					// Old platforms fetch on a plain thread instead of an AsyncTask
					if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
						FetchRequest task = new FetchRequest(url);
						task.setListener(callback);
						new Thread(new FetchRunnable(task)).start();
					} else {
						FetchTask task = new FetchTask(url);
						task.setListener(callback);
						task.execute();
					}
				} else {
					provider.getCount();
				}
			} else {
				provider.getCount();
			}
		} else {
			provider.getCount();
		}
	}

	/**
	 * Identity hook that OnlineResourceCallback passes the fetched text through, so the response
	 * body itself becomes the download URL.
	 */
	protected static String onSuccess(String result) {
		return result;
	}
}
