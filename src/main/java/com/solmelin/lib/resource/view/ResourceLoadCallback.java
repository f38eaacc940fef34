/*
 * Ends an online material download for one item: on either outcome the adapter hides the overlay
 * at requestIndex; success also queries the provider's count first.
 */
package com.solmelin.lib.resource.view;

import com.solmelin.lib.resource.LoadCallback;

final class ResourceLoadCallback implements LoadCallback {

	final OnlineResourceCallback parent;

	ResourceLoadCallback(OnlineResourceCallback onlineResourceCallback) {
		this.parent = onlineResourceCallback;
	}

	@Override
	public final void onLoaded() {
		this.parent.view.provider.getCount();
		this.parent.view.adapter.hideItemOverlay(parent.requestIndex);
	}

	@Override
	public final void onFailed() {
		this.parent.view.adapter.hideItemOverlay(parent.requestIndex);
	}

}
