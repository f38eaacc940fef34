/*
 * Builds Giphy sticker search URLs on top of the trending builder's configured parameters.
 */
package com.solmelin.slideshow.content;

import android.content.Context;

public final class SearchUrlBuilder extends TrendingUrlBuilder {
  @Override
  public final GiphyRequestBuilder setQuery(String query) {
    // Replaces any "q" taken from the config, since the map keeps one value per key.
    addParam("q", query);
    return this;
  }

  public SearchUrlBuilder(Context context) {
    super(context);
    // Resets the "/v1/stickers/trending" path left by the superclass, giving
    // "/v1/stickers/search".
    setPath("/v1/stickers");
    appendPath("/search");
    // load config
    GiphyURLBean urlBean = GiphyUrlBuilder.loadConfig(context);
    if (urlBean != null) {
      addParam("q", urlBean.getQ());
    }
  }
}
