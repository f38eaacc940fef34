/*
 * Forwards download success and failure to a LoadCallback, so a material resource can report when
 * its file download ends; with a null callback both events are ignored.
 */
package com.solmelin.lib.resource;

import com.solmelin.lib.onlineImage.DownloadListener;

final class MaterialDownloadListener implements DownloadListener {

	final MaterialResource owner;
	final LoadCallback callback;

	MaterialDownloadListener(MaterialResource owner, LoadCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onDownloaded() {
		if (this.callback != null) {
			this.callback.onLoaded();
		}
	}

	@Override
	public final void onDownloadFailed() {
		if (this.callback != null) {
			this.callback.onFailed();
		}
	}
}
