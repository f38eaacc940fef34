/*
 * Turns the refresh view's load-more callback into an AppendItemsTask posted to the calling
 * thread's looper, so the page is appended after the callback returns.
 */
package com.solmelin.slideshow.gif;

import android.os.Handler;

import com.andview.refreshview.XRefreshView;

final class RefreshListener extends XRefreshView.SimpleXRefreshListener {
    final BaseGifLibraryFragment token;

    RefreshListener(BaseGifLibraryFragment fragment) {
        token = fragment;
    }

    @Override
    public final void onLoadMore(boolean isSilence) {
        new Handler().post(new AppendItemsTask(this));
    }
}
