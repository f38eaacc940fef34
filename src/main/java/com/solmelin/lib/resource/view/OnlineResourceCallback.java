/*
 * Receives the fetch outcome for one clicked online material: on success the response text becomes
 * the material's URL and the file download starts, reporting back through ResourceLoadCallback; on
 * failure it defers to the adapter.
 */
package com.solmelin.lib.resource.view;

import com.solmelin.lib.resource.MaterialResource;

final class OnlineResourceCallback implements ResultCallback {

	final LHHWBViewScrollSelectorBase view;
	final MaterialResource resource;
	final int position;
	final int requestIndex;

	@Override
	public final void onSuccess(String result) {
		String url = LHHWBViewScrollSelectorBase.onSuccess(result);
		this.resource.setUrl(url);
		// The selector view's context locates the app files folder the download writes into.
		this.resource.download(this.view.getContext(), new ResourceLoadCallback(this));
	}

	@Override
	public final void onFailure() {
		// On failure nothing is downloaded, and the adapter is asked to select the item instead.
		this.view.adapter.requestSelect(this.requestIndex);
	}

	OnlineResourceCallback(LHHWBViewScrollSelectorBase view,
			MaterialResource resource, int position, int requestIndex) {
		this.view = view;
		this.resource = resource;
		this.position = position;
		this.requestIndex = requestIndex;
	}
}
