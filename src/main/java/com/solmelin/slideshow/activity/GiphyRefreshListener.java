/*
 * Bridges XRefreshView gestures to Giphy requests for GiphyActivity. A pull refresh requests
 * offset 0 with the current search text; load-more requests the next page starting at the
 * activity's itemOffset. Responses come back through the activity's onSuccess or onFailure.
 */
package com.solmelin.slideshow.activity;

import com.andview.refreshview.XRefreshView;
import com.solmelin.libmusic.utils.NetworkUtils;
import com.solmelin.slideshow.content.GiphyUrlBuilder;

final class GiphyRefreshListener extends XRefreshView.SimpleXRefreshListener {
    final GiphyActivity activity;

    GiphyRefreshListener(GiphyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(boolean isPullDown) {

        // Clears a previous "no more" state so load-more works again after a fresh first page.
        activity.refreshView.setLoadComplete(false);
        if (NetworkUtils.isNetworkAvailable(activity)) {

            activity.showLoading();
            // Uses the text now in the search box; offset 0 makes onSuccess replace the list.
            String requestUrl = GiphyUrlBuilder.buildUrl(activity, activity.searchView.getQuery().toString(), 0);
            NetworkUtils.fetch(requestUrl, activity);

        } else {
            // When offline the indicator is stopped at once, since no response will arrive.
            activity.refreshView.stopRefresh();
        }

    }

    @Override
    public final void onLoadMore(boolean isSilence) {
        //加载下一页

        if (NetworkUtils.isNetworkAvailable(activity)) {

            // No loading view here; only the footer shows progress for the next page.
            String requestUrl = GiphyUrlBuilder.buildUrl(activity, activity.searchView.getQuery().toString(), activity.itemOffset);
            NetworkUtils.fetch(requestUrl, activity);

        } else {
            activity.refreshView.stopLoadMore();
        }

    }

}
