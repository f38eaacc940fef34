/*
 * Builds the Giphy trending stickers URL, "/v1/stickers/trending", with api_key, limit, rating,
 * fmt and lang taken from the config asset when it loads.
 */
package com.solmelin.slideshow.content;

import android.content.Context;

public class TrendingUrlBuilder extends GiphyRequestBuilder {
  public TrendingUrlBuilder(Context context) {
    appendPath("/trending");
    // load config
    GiphyURLBean urlBean = GiphyUrlBuilder.loadConfig(context);
    if (urlBean != null) {
      addParam("api_key", urlBean.getApi_key());
      addParam("limit", String.valueOf(urlBean.getLimit()));
      addParam("rating", urlBean.getRating());
      addParam("fmt", urlBean.getFmt());
      addParam("lang", urlBean.getLang());
    }
  }

  @Override
  public GiphyRequestBuilder setQuery(String query) {
    // Trending requests take no query, so the keyword is ignored.
    return this;
  }

  @Override
  public final String build() {
    return buildUrl();
  }
}
